// Stand-in for the AMap location SDK (not served): no network and no positioning here.
// startLocation() posts one failed AMapLocation (ERROR_CODE_LOCATION_UNAVAILABLE) to the
// listener on the main thread; stopLocation() before it runs cancels it.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = this::reportFailure;
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
    }

    /**
     * Consent is not recorded here, unlike the AMap SDK, whose client constructor throws until
     * consent is given.
     */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * The option is ignored here, unlike the AMap SDK, which applies it.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public boolean isStarted() {
        return started;
    }

    public void startLocation() {
        started = true;
        handler.removeCallbacks(report);
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void reportFailure() {
        started = false;
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(AMapLocation.ERROR_CODE_LOCATION_UNAVAILABLE);
        location.setErrorInfo("location unavailable: no AMap location service in this build");
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
