/*
 * Sends the init request with extra info to the remote service and completes the future
 * asynchronously from the remote IInitCallback. The constructor applies the timeout passed in to
 * the base IpcFuture. Success completes with no value. Failure completes with code 1001 and
 * carries the remote error code, while the remote message is only logged. Both outcomes notify the
 * SendCallback before setting the result.
 */
package com.alipay.iot.bpaas.api.ipc.impl;

import android.os.Bundle;
import android.os.Handler;
import android.os.IInterface;
import android.os.RemoteException;
import android.os.SystemClock;

import com.alipay.iot.bpaas.api.BPaaSInitCallback;
import com.alipay.iot.bpaas.api.IBPaaSService2;
import com.alipay.iot.bpaas.api.ipc.IpcFuture;
import com.alipay.iot.bpaas.api.log.Log;
import com.alipay.iot.bpaas.api.service.IInitCallback;

public class InitIpcFuture extends IpcFuture<Void> {
    private final Bundle mExtInfo;
    private final BPaaSInitCallback mCallback;

    public InitIpcFuture(Bundle extInfo, long timeoutDuration, Handler handler, BPaaSInitCallback callback, FutureListener<Void> listener) {
        super(null, handler, listener);
        mExtInfo = extInfo;
        mCallback = callback;

        //设置超时时间
        setTimeoutDuration(timeoutDuration);
    }

    @Override
    public void send(IInterface service, final SendCallback callback) throws Throwable {
        if (service instanceof IBPaaSService2) {
            IBPaaSService2 myService = (IBPaaSService2) service;

            // Captured as final so both callback methods can log the time elapsed since the
            // request went out.
            final long start = SystemClock.elapsedRealtime();
            // send returns as soon as the binder call is dispatched. The outcome arrives later, on
            // a binder thread, through one of the two callback methods below.
            myService.init(mExtInfo, new IInitCallback.Stub() {
                @Override
                public void onSuccess() throws RemoteException {
                    Log.i("IpcFeature", "init onSuccess, use time:" + (SystemClock.elapsedRealtime() - start));
                    if (callback != null) {
                        callback.onResponse(InitIpcFuture.this);
                    }
                    setResult(createSuccessResponse(null));
                }

                @Override
                public void onFail(String errorCode, String errorMsg) throws RemoteException {
                    Log.e("IpcFeature", "init onFail" + " subCode=" + errorCode + ",message=" + errorMsg + ", use time=" + (SystemClock.elapsedRealtime() - start));
                    if (callback != null) {
                        callback.onResponse(InitIpcFuture.this);
                    }
                    // The numeric code is fixed at 1001. The remote errorCode string goes into the
                    // second, message-like argument, and errorMsg is not kept.
                    setResult(createFailResponse(1001, errorCode));
                }
            });

        } else {
            // No result is set here, so only the SendCallback learns that the service was of the
            // wrong type.
            Log.w("IpcFeature", "invalid service:" + service);
            if (callback != null) {
                callback.onResponse(this);
            }
        }
    }
}
