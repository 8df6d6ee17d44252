/*
 * Tracks connectivity by updating flags on the CustomApplicaiton.applicaiton singleton from three
 * broadcast actions. The checks are independent ifs, but each intent carries one action, so one
 * block runs per broadcast. Wi-Fi radio state drives setEnablaWifi; Wi-Fi link state and the
 * active network drive setWifi, setMobile and setOtherNetwork; losing the active network calls
 * setNetworkDisconnct.
 */
package com.talvatia.pay.saas.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.talvatia.pay.saas.CustomApplicaiton;
import com.talvatia.pay.saas.utils.Logger;

public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    private static final String TAG = "Network";

    public NetworkConnectChangedReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        Logger.d(TAG, "onReceive");
        if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            //获取当前wifi状态
            int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            Log.d(TAG, "wifiState" + wifiState);
            //判断当前wifi状态
            switch (wifiState) {
                // Intermediate states fall through the switch and change nothing.
                case WifiManager.WIFI_STATE_ENABLED:
                    //wifi打开
                    CustomApplicaiton.applicaiton.setEnablaWifi(true);
                    break;
                case WifiManager.WIFI_STATE_DISABLED:
                    //wifi关闭
                    CustomApplicaiton.applicaiton.setEnablaWifi(false);
                    break;
            }
        }

        if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
            NetworkInfo info =
                    intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
            // A null extra is ignored; any state other than CONNECTED, connecting included, sets
            // the Wi-Fi flag to false.
            if (info != null) {
                //连接有效
                boolean isConnected =
                        info.getState() == NetworkInfo.State.CONNECTED;
                Log.e(TAG, "isConnected" + isConnected);
                //判断是否正在使用WIFI网络
                if (isConnected) {
                    CustomApplicaiton.applicaiton.setWifi(true);
                } else {
                    CustomApplicaiton.applicaiton.setWifi(false);
                }
            }
        }
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Log.i(TAG, "CONNECTIVITY_ACTION");
            // Returns null when no network is active, which is handled below the same way as a
            // disconnected network.
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetInfo != null) {
                if (activeNetInfo.isConnected()) {
                    // This block only sets the connected type's flag to true and never sets any
                    // flag to false; the only other call here is setNetworkDisconnct on loss.
                    if (activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        CustomApplicaiton.applicaiton.setWifi(true);
                        Log.e(TAG, "当前WiFi连接可用 ");
                    } else if (activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        CustomApplicaiton.applicaiton.setMobile(true);
                        Log.e(TAG, "当前移动网络连接可用 ");
                    } else {
                        CustomApplicaiton.applicaiton.setOtherNetwork(true);
                        Log.e(TAG, "当前移动网络连接可用 ");
                    }
                } else {
                    Log.e(TAG, "当前没有网络连接，请确保你已经打开网络 ");
                    CustomApplicaiton.applicaiton.setNetworkDisconnct();
                }
                // These detail logs run whenever active network info exists, whether or not it is
                // connected.
                Log.e(TAG, "info.getTypeName()" + activeNetInfo.getTypeName());
                Log.e(TAG, "getSubtypeName()" + activeNetInfo.getSubtypeName());
                Log.e(TAG, "getState()" + activeNetInfo.getState());
                Log.e(TAG, "getDetailedState()" + activeNetInfo.getDetailedState().name());
                Log.e(TAG, "getDetailedState()" + activeNetInfo.getExtraInfo());
                Log.e(TAG, "getType()" + activeNetInfo.getType());
            } else {
                Log.e(TAG, "当前没有网络连接，请确保你已经打开网络 ");
                CustomApplicaiton.applicaiton.setNetworkDisconnct();
            }
        }
    }
}
