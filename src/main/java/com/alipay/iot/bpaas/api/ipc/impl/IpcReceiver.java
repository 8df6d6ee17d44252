/*
 * Receives pushes from the remote side over the IReceiver binder interface and routes them by the
 * "__type__" key. Only subscribe pushes are handled. Their topic, JSON data and extra bundle are
 * read on the binder thread and then delivered to SubscriberManager on the main thread. Other
 * types and null bundles are ignored. Errors while dispatching are logged instead of being thrown
 * back to the sender.
 */
package com.alipay.iot.bpaas.api.ipc.impl;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.alipay.iot.bpaas.api.IReceiver;
import com.alipay.iot.bpaas.api.log.Log;
import com.alipay.iot.bpaas.api.manager.SubscriberManager;

public class IpcReceiver extends IReceiver.Stub {
    private static final String TAG = "IpcReceiver";
    /**
     * Bound to the main looper, so every subscriber push runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onReceive(Bundle bundle) throws RemoteException {
        Log.i(TAG, "onReceive " + bundle);
        if (bundle == null) return;

        try {
            // A missing key reads as 0 before it is mapped to a CallType.
            final CallType type = CallType.get(bundle.getInt("__type__", 0));
            switch (type) {
                case TYPE_SUBSCRIBE:
                    onSubscribe(bundle);
                    break;
                default:
                    break;
            }
        } catch (Throwable throwable) {
            Log.e(TAG, "onReceive error", throwable);
        }
    }

    private void onSubscribe(Bundle bundle) {
        final String topic = bundle.getString("__topic__");
        final String json = bundle.getString("__data__");
        final Bundle extra = bundle.getBundle("__extra__");
        // The values are pulled out before posting, so the main-thread task does not touch the
        // incoming bundle.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                SubscriberManager.getInstance().push(topic, json, extra);
            }
        });
    }
}
