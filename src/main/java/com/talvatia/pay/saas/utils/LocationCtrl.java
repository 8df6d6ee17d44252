/*
 * Wraps the AMap location SDK in a lazily created singleton. getInstance sets the AMap API key and
 * initializes maps on every call. startLocation stops any running client, builds a fresh one with
 * GPS-first, high-accuracy, address-returning options and starts it, reporting fixes to the
 * caller's listener or to the built-in logging listener, which stops the client after its first
 * successful fix. Two helpers, hiding the soft keyboard and checking the system location mode, sit
 * alongside.
 */
package com.talvatia.pay.saas.utils;

import android.content.Context;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.MapsInitializer;
import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.LMAppConfig;

public class LocationCtrl {
    private static final String TAG = "LocationCtrl";
    private static LocationCtrl instance;
    /**
     * Replaced on each startLocation call; null when client construction failed.
     */
    public AMapLocationClient mLocationClient = null;
    private MyLocationListener myListener = new MyLocationListener();

    public static synchronized LocationCtrl getInstance() {
        if (instance == null) {
            instance = new LocationCtrl();
        }
        // Runs on every call, not only when the instance is first created.
        initAMap();
        return instance;
    }

    private static void initAMap() {
        try {
            MapsInitializer.setApiKey(LMAppConfig.getAmapKey());
            MapsInitializer.initialize(CustomApplicaiton.applicaiton.getApplicationContext());
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * A null listener falls back to MyLocationListener, which logs the fix and stops the client.
     */
    private void initLocation(Context context, AMapLocationListener mLocationListener) {
        try {
            // If construction throws, mLocationClient is cleared and the setup below is skipped.
            mLocationClient = new AMapLocationClient(context);
        } catch (Exception e) {
            e.printStackTrace();
            mLocationClient = null;
            return;
        }

        if (mLocationListener != null) {
            mLocationClient.setLocationListener(mLocationListener);
        } else {
            mLocationClient.setLocationListener(myListener);
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        /**
         * 设置是否优先返回GPS定位结果
         */
        option.setGpsFirst(true);
        /**
         * 设置是否进行强制刷新WIFI
         */
        option.setWifiScan(true);
        option.setNeedAddress(true);
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(option);
    }

    public void startLocation(AMapLocationListener mLocationListener) {
        if (mLocationClient != null) {
            // The previous client is stopped before its reference is overwritten by initLocation.
            stopLocation();
        }
        initLocation(CustomApplicaiton.applicaiton, mLocationListener);
        if (mLocationClient != null && !mLocationClient.isStarted()) {
            mLocationClient.startLocation();
        }
    }

    public void stopLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }


    public void hideSoft(View v, Context context) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Any failure, such as a null view or window token, is caught and printed.
            imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 判断 location provider 是否可用
    public boolean isLocationEnabled(Context context) {
        try {
            // Mode 0 is LOCATION_MODE_OFF; any other mode counts as enabled, and a missing setting
            // yields false.
            int locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
            return locationMode != 0;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return false;
    }


    class MyLocationListener implements AMapLocationListener {

        @Override
        public void onLocationChanged(AMapLocation location) {

            if (location == null) {
                return;
            }
            String country = location.getCountry();
            String proCode = location.getAdCode();
            String cityCode = location.getCityCode();
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            String coordType = location.getCoordType();
            int errorCode = location.getErrorCode();
            String address = location.getAddress();
            Log.d(TAG, "latitude:" + latitude);
            Log.d(TAG, "longitude:" + longitude);
            Log.d(TAG, "coorType:" + coordType);
            Log.d(TAG, "errorCode:" + errorCode);
            Log.d(TAG, "address:" + address);
            Log.d(TAG, "cityCode:" + cityCode);
            Log.d(TAG, "  city  :  " + location.getCity());
            Log.d(TAG, "zoneCode:" + country);
            Log.d(TAG, "proCode:" + proCode);
            // Error code 0 marks a successful fix, so updates stop after the first good result. A
            // listener supplied by the caller is never stopped here.
            if (errorCode == 0) {
                stopLocation();
            }
        }
    }
}
