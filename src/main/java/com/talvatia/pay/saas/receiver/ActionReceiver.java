/*
 * Reacts to broadcasts only while MQTT is enabled and a user is logged in. A broadcast whose
 * action equals the app's package name logs the user out and exits the app; any other action
 * restarts the MQTT service after six seconds. The package name comes from AppInfoUtils, then the
 * application context, then an empty string, and every exception is caught and printed.
 */
package com.talvatia.pay.saas.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.talvatia.pay.baselibrary.util.AppGlobals;
import com.talvatia.pay.saas.ActivityManager;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.saas.service.MQTTService;
import com.talvatia.pay.saas.utils.AppInfoUtils;

public class ActionReceiver extends BroadcastReceiver {
    private final String TAG = "ActionReceiver";

    private Handler handler = null;

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (handler == null) {
            // Created lazily on the first broadcast; the no-argument Handler binds to the Looper
            // of the thread that delivers onReceive.
            handler = new Handler();
        }
        try {
            String packageName = AppInfoUtils.getPackageName();
            if (TextUtils.isEmpty(packageName)) {
                packageName = AppGlobals.INSTANCE.get().getPackageName();
            }
            if (TextUtils.isEmpty(packageName)) packageName = "";
            if (!LMAppConfig.MQTT_ENABLE) return;
            if (LoginCtrl.getInstance().isLogin()) {
                // The empty fallback never equals a real action, and a null action also lands in
                // the else branch, because equalsIgnoreCase(null) is false.
                if (packageName.equalsIgnoreCase(intent.getAction())) {
                    LoginCtrl.getInstance().setLogin(false);
                    ActivityManager.getInstance().exitApp();
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            MQTTService.startService(context);
                        }
                    }, 6000);
                }
            } else {
                Log.d(TAG, packageName + "   未登录 ： " + intent.getAction());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
