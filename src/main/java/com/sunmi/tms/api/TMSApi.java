/*
 * Public entry point that binds to the management service by action within its package and keeps
 * the binding alive. connect stores the listener and the application context and then binds. The
 * ServiceConnection builds or resets the proxies in APiBase and, while reconnection is wanted,
 * binds again after each disconnect. disconnect turns reconnection off and clears all state.
 */
package com.sunmi.tms.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

public class TMSApi extends APiBase {

    private static final String PACKAGE_NAME_TMS_SERVICE = "com.sunmi.tmservice";
    private static final String ACTION_TMS_SERVICE = "com.sunmi.tms_service";

    private Context mContext = null;
    private volatile boolean isNeedReConnectTmsService = true;

    /**
     * 连接 TMS-Service
     */
    public void connect(Context context, TMSServiceConnection tmsServiceConnection) {
        log("connect tms service");
        // A null context returns without storing the listener or changing any state.
        if (context == null) {
            return;
        }
        setTMSServiceConnection(tmsServiceConnection);
        isNeedReConnectTmsService = true;
        // The application context is kept rather than the caller's context, so the binding is not
        // tied to a shorter-lived component.
        mContext = context.getApplicationContext();
        bindTMS();
        log("connect tms service end ... ");
    }

    private boolean bindTMS() {
        if (mContext != null) {
            Intent intent = new Intent()
                    .setPackage(PACKAGE_NAME_TMS_SERVICE)
                    .setAction(ACTION_TMS_SERVICE);
            return mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        } else {
            return false;
        }
    }

    /**
     * 断开连接 TMS-Service
     */
    public void disconnect() {
        log("disconnect tms service");
        // Clearing the flag stops onServiceDisconnected from binding again.
        isNeedReConnectTmsService = false;
        if (mContext != null) {
            mContext.unbindService(serviceConnection);
        }
        resetBinders();
        tmsServiceConnection = null;
        mContext = null;
    }

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            log("tms service is connected");
            if (service != null) {
                log("buildBinders");
                buildBinders(service);
            }
            // The listener is notified even when the binder is null, in which case the proxies are
            // left as they were.
            onTmsServiceConnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            log("tms service is disconnected");
            // The listener runs before resetBinders, so during its callback the getters still
            // return the old proxies.
            onTmsServiceDisconnected();
            resetBinders();
            if (isNeedReConnectTmsService) {
                boolean result = bindTMS();
                log("retry bind tms service > " + result);
            }
        }
    };


}
