/*
 * Finds offline-service hosts by probing every address from 1 to 254 under the device's address
 * prefix, reporting each responder to a listener and then signalling completion. scanServer reads
 * the device address, derives its prefix and starts one check per host through DataManager with a
 * callback. The shared checkCount tallies callbacks, and once it reaches 253 (254 hosts minus the
 * device itself) onFinished runs and isRun is cleared. While isRun is set, further scanServer
 * calls on the same instance return at once.
 */
package com.talvatia.pay.saas.utils;

import android.text.TextUtils;
import android.util.Log;

import com.talvatia.pay.device.utils.NetworkUtils;
import com.talvatia.pay.http.HttpStatus;
import com.talvatia.pay.saas.data.DataManager;
import com.talvatia.pay.saas.data.OnDataListener;
import com.talvatia.pay.saas.model.Device;
import com.talvatia.pay.saas.model.OfflineSeverInfoModel;

/**
 * 扫描局域网内的离线服务
 */
public class LanScanner {
    private final int IP_COUNT = 255;
    private String mLocalIpAddress; //本机IP
    private String mNetworkSegment; //IP前缀，用于拼接
    private static final String TAG = "LanScanner";
    private int checkCount = 0;

    private boolean isRun = false;

    private LanScanner() {

    }

    private static LanScanner instannce;

    public static LanScanner getInstance() {
        if (instannce == null) {
            instannce = new LanScanner();
        }
        return instannce;
    }

    /**
     * Returns a new scanner on each call, so its isRun guard is separate from the shared
     * getInstance one.
     */
    public static LanScanner get() {
        return new LanScanner();
    }

    public void scanServer( OnScanListener listener) {
        if (isRun){
            return;
        }
        isRun = true;

        mLocalIpAddress = NetworkUtils.getPrintIP();
        Log.d(TAG, "adr:" + mLocalIpAddress);
        mNetworkSegment = getNetworkSegment(mLocalIpAddress);
        Log.d(TAG, "pred:" + mNetworkSegment);
        // getNetworkSegment has already returned null for an empty or null address; here the
        // listener is told the scan finished and isRun is cleared so a later scan can start.
        if (TextUtils.isEmpty(mLocalIpAddress)) {
            isRun = false;
            listener.onFinished();
            return;
        }

        checkCount = 0;
        for (int i = 1; i < IP_COUNT; i++) {
            StringBuilder sb = new StringBuilder(mNetworkSegment);
            String ip = sb.append(Integer.toString(i)).toString();
            if (!mLocalIpAddress.equals(ip)) {  //排除本机
                connectServer( ip, listener);
            }
        }
    }


    private void connectServer(final String host, final OnScanListener listener) {

        DataManager.getInstance().offlineTestStateWithIp( host, new OnDataListener() {
            @Override
            public void callBack(HttpStatus result) {
                // Counted for every response, failed or not, so completion depends on callbacks
                // arriving, not on hosts answering.
                checkCount++;
                if (result.success && result.obj != null) {
                    if (result.obj instanceof OfflineSeverInfoModel) {
                        OfflineSeverInfoModel model = (OfflineSeverInfoModel) result.obj;
                        String name = model.getModel() + "(" + model.getAppSn() + ")";
                        listener.onFound(new Device(host, name));
                    } else {
                        // Any other non-null result is taken as the device name string.
                        String name = (String) result.obj;
                        listener.onFound(new Device(host, name));
                    }
                }

                if (checkCount >= IP_COUNT - 2){
                    listener.onFinished();
                    isRun = false;
                }
            }
        });
    }

    /**
     * 获取当前IP的前缀
     */
    private static String getNetworkSegment(String ip) {
        String pre = null;
        try {
            if (!"".equals(ip)) {
                // Keeps everything up to and including the last dot, so a.b.c.d yields a.b.c., to
                // which the scan appends 1 through 254.
                pre = ip.substring(0, ip.lastIndexOf(".") + 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return pre;
    }


    public interface OnScanListener {
        void onFound(Device device);

        void onFinished();
    }
}
