/*
 * Keeps one shared TMS client in a static field, creating and connecting it on first use.
 * Disconnecting drops the client, so the next getsTmsApi call connects again.
 */
package com.talvatia.pay.device.utils;

import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.sunmi.tms.api.TMSApi;
import com.sunmi.tms.api.TMSServiceConnection;

public class SunmiDeviceUtils {
    private static String TAG = "SunmiDeviceUtils";
    private static TMSApi sTmsApi;

    public static TMSApi getsTmsApi(){
        if(sTmsApi == null){
            connectTmsService();
        }
        return sTmsApi;
    }

    /**
     * 连接TMS服务
     */
    public static void connectTmsService(){
        sTmsApi = new TMSApi();
        //连接
        sTmsApi.setLoggable(true);
        // Both callbacks are empty, so the client is returned as soon as connect is called,
        // without waiting for or recording the connected state.
        sTmsApi.connect(AppGlobals.INSTANCE.get(), new TMSServiceConnection() {
            @Override
            public void onServiceConnected() {
            }

            @Override
            public void onServiceDisconnected() {
            }
        });
    }

    public static void disconnectTmsService(){
        if(sTmsApi != null) {
            sTmsApi.disconnect();
            sTmsApi = null;
        }
    }
}
