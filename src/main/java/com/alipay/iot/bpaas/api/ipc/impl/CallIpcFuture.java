/*
 * Wraps one prebuilt IpcCaller request as a future whose result is the Bundle returned by the
 * remote service's synchronous call. send checks that the bound service is an IBPaaSService2 and
 * that the cached SDK version supports callers. It then makes the call on the current thread and
 * completes the future. On each path that sets a result, the SendCallback is told before setResult
 * runs.
 */
package com.alipay.iot.bpaas.api.ipc.impl;

import android.os.Bundle;
import android.os.Handler;
import android.os.IInterface;
import android.os.SystemClock;

import com.alipay.iot.bpaas.api.IBPaaSService2;
import com.alipay.iot.bpaas.api.ipc.IpcFuture;
import com.alipay.iot.bpaas.api.log.Log;

public class CallIpcFuture extends IpcFuture<Bundle> {
    /**
     * May be null; send then skips the remote call and completes with a success holding a null
     * Bundle.
     */
    private final IpcCaller mCaller;

    public CallIpcFuture(IpcCaller caller, Handler handler, FutureListener<Bundle> listener) {
        super(null, handler, listener);
        mCaller = caller;
    }

    @Override
    public void send(IInterface service, final SendCallback callback) throws Throwable {
        if (service instanceof IBPaaSService2) {
            IBPaaSService2 myService = (IBPaaSService2) service;

            final long start = SystemClock.elapsedRealtime();
            // Packages whose declared version is too old, or unknown, get a 1001 failure and no
            // remote call is made.
            if (!BPaaSSdkVersion.isSupportCaller()) {
                if (callback != null) {
                    callback.onResponse(this);
                }
                setResult(createFailResponse(1001, "bpaas app not support version"));
                return;
            }
            // An exception from the remote call leaves send here, so neither the callback nor
            // setResult runs.
            Bundle response = mCaller != null ? mCaller.send(myService) : null;
            Log.i("IpcFeature", "call onSuccess, use time:" + (SystemClock.elapsedRealtime() - start));
            if (callback != null) {
                callback.onResponse(CallIpcFuture.this);
            }
            setResult(createSuccessResponse(response));

        } else {
            // No result is set on this path; only the SendCallback hears about the attempt.
            Log.w("IpcFeature", "invalid service:" + service);
            if (callback != null) {
                callback.onResponse(this);
            }
        }
    }
}
