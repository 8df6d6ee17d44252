/*
 * Invokes a service on the remote side for an app and service code, passing app info and extra
 * data. The future completes asynchronously through IServiceCallback. Remote onResponse notifies
 * the SendCallback and then stores the BPaaSResponse as a successful result. Intermediate onEvent
 * calls are forwarded to the future's listener without completing it. requestCount grows by one
 * each time send reaches a matching service.
 */
package com.alipay.iot.bpaas.api.ipc.impl;

import android.os.Bundle;
import android.os.Handler;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.SystemClock;

import com.alipay.iot.bpaas.api.IBPaaSService2;
import com.alipay.iot.bpaas.api.app.AppInfo;
import com.alipay.iot.bpaas.api.ipc.IpcFuture;
import com.alipay.iot.bpaas.api.log.Log;
import com.alipay.iot.bpaas.api.service.BPaaSResponse;
import com.alipay.iot.bpaas.api.service.IServiceCallback;

public class InvokeIpcFuture extends IpcFuture<BPaaSResponse> {
    public final String appId;
    public final String serviceCode;
    public final AppInfo appInfo;
    public final Bundle extInfo;
    /**
     * Plain unsynchronized counter, written only by send.
     */
    public int requestCount;

    public InvokeIpcFuture(String appId, String serviceCode,
                           AppInfo appInfo, Bundle bundle, Handler handler, FutureListener<BPaaSResponse> listener) {
        super(null, handler, listener);
        this.appId = appId;
        this.serviceCode = serviceCode;
        this.extInfo = bundle;
        this.appInfo = appInfo;
    }

    @Override
    public void send(IInterface service, final SendCallback callback) throws Throwable {
        if (service instanceof IBPaaSService2) {
            IBPaaSService2 myService = (IBPaaSService2) service;

            // Counted before the remote call, so an attempt whose invoke throws is still counted.
            requestCount++;
            final long start = SystemClock.elapsedRealtime();
            myService.invoke(appId, serviceCode, appInfo, extInfo, new IServiceCallback.Stub() {
                @Override
                public void onResponse(BPaaSResponse response) throws RemoteException {
                    Log.d("IpcFeature", "send response, use time:" + (SystemClock.elapsedRealtime() - start));
                    if (callback != null) {
                        callback.onResponse(InvokeIpcFuture.this);
                    }
                    // Every remote response is wrapped as a success at this level, including one
                    // whose BPaaSResponse describes an error.
                    setResult(createSuccessResponse(response));
                }

                @Override
                public void onEvent(String eventName, String eventDesc, Bundle data) throws RemoteException {
                    // Read once into a local so the null check and the call use the same
                    // reference.
                    FutureListener<BPaaSResponse> listener = mListener;
                    if (listener != null) {
                        listener.onEvent(eventName, eventDesc, data);
                    }
                }
            });

        } else {
            // No result is set and requestCount is not incremented for a service of the wrong
            // type.
            Log.w("IpcFeature", "invalid service:" + service);
            if (callback != null) {
                callback.onResponse(this);
            }
        }
    }
}
