/*
 * Asks the remote service to stop an app's service, passing params and extra info, and completes
 * through IServiceCallback. The remote onResponse notifies the SendCallback first and then stores
 * the response as a successful result. Unlike the start and invoke futures, it keeps no attempt
 * counter and logs under its own tag.
 */
package com.alipay.iot.bpaas.api.ipc.impl;

import android.os.Bundle;
import android.os.Handler;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.SystemClock;

import com.alipay.iot.bpaas.api.IBPaaSService2;
import com.alipay.iot.bpaas.api.ipc.IpcFuture;
import com.alipay.iot.bpaas.api.log.Log;
import com.alipay.iot.bpaas.api.service.BPaaSResponse;
import com.alipay.iot.bpaas.api.service.IServiceCallback;

public class StopServiceIpcFuture extends IpcFuture<BPaaSResponse> {
    public final String appId;
    public final String serviceCode;
    public final Bundle params;
    public final Bundle extInfo;
    private static final String TAG = "StopServiceIpcFuture";

    public StopServiceIpcFuture(String appId, String serviceCode,
                                Bundle params, Bundle bundle, Handler handler, FutureListener<BPaaSResponse> listener) {
        super(null, handler, listener);
        this.appId = appId;
        this.serviceCode = serviceCode;
        this.params = params;
        this.extInfo = bundle;
    }

    @Override
    public void send(IInterface service, final SendCallback callback) throws Throwable {
        if (service instanceof IBPaaSService2) {
            IBPaaSService2 myService = (IBPaaSService2) service;

            final long start = SystemClock.elapsedRealtime();
            // The future completes only through onResponse, because events sent during a stop are
            // not passed to the listener.
            myService.stopBPaaSService(appId, serviceCode, params, extInfo, new IServiceCallback.Stub() {
                @Override
                public void onResponse(BPaaSResponse response) throws RemoteException {
                    Log.d(TAG, "send response, use time:" + (SystemClock.elapsedRealtime() - start));
                    if (callback != null) {
                        callback.onResponse(StopServiceIpcFuture.this);
                    }
                    // The response is wrapped as a success whatever its contents.
                    setResult(createSuccessResponse(response));
                }

                @Override
                public void onEvent(String eventName, String eventDesc, Bundle data) throws RemoteException {

                }
            });

        } else {
            // The SendCallback is still told on this path, but the future gets no result.
            Log.w(TAG, "invalid service:" + service);
            if (callback != null) {
                callback.onResponse(this);
            }
        }
    }
}
