/*
 * Builds a keyed Bundle that describes one generic call and sends it through IBPaaSService2.call.
 * The bundle carries the type, method, app id, extra bundle, string or binder arguments and a
 * build timestamp. Builder collects the fields and writes the reserved keys into its bundle in
 * build. The resulting IpcCaller holds that bundle for any number of sends. send lets remote
 * failures propagate, whereas sendWithoutThrow logs a RemoteException and returns null.
 */
package com.alipay.iot.bpaas.api.ipc.impl;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.alipay.iot.bpaas.api.IBPaaSService2;
import com.alipay.iot.bpaas.api.log.Log;

public final class IpcCaller {
    private static final String TAG = "IpcCaller";
    private final Bundle mBundle;

    /**
     * Private, so instances come only from Builder.build.
     */
    private IpcCaller(Bundle bundle) {
        mBundle = bundle;
    }

    /**
     * 如果远程调用出现异常时，这里会捕获异常
     * @param service 服务
     * @return 如果无异常则返回相应
     */
    public Bundle sendWithoutThrow(IBPaaSService2 service) {
        try {
            return service.call(mBundle);
        } catch (RemoteException e) {
            Log.e(TAG, e);
            return null;
        }
    }

    public Bundle send(IBPaaSService2 service) throws Throwable {
        return service.call(mBundle);
    }

    public static final class Builder {
        /**
         * One bundle per builder. Calling build again rewrites the reserved keys in this same
         * bundle, and the new IpcCaller shares it with the earlier one.
         */
        private final Bundle bundle = new Bundle();
        private CallType type;
        private String appId;
        private String method;
        private Bundle extra;

        public static IpcCaller.Builder create(CallType type, String method) {
            return new IpcCaller.Builder().setType(type).setMethod(method);
        }

        public IpcCaller.Builder setType(CallType type) {
            this.type = type;
            return this;
        }

        public Builder setMethod(String method) {
            this.method = method;
            return this;
        }

        public Builder setExtra(Bundle extra) {
            this.extra = extra;
            return this;
        }

        public Builder setAppId(String appId) {
            this.appId = appId;
            return this;
        }

        /**
         * A null key is ignored and a repeated key replaces the earlier value. Arguments share the
         * bundle with the reserved keys. "__type__" and "bpaasStartTimestamp" are always
         * overwritten at build, and the other reserved keys are overwritten only when their field
         * is set.
         */
        public Builder put(String key, String value) {
            if (key != null) {
                bundle.putString(key, value);
            }
            return this;
        }

        /**
         * Binder arguments let the remote side call back into this process. Null keys are ignored,
         * as for strings.
         */
        public Builder put(String key, IBinder binder) {
            if (key != null) {
                bundle.putBinder(key, binder);
            }
            return this;
        }

        public IpcCaller build() {
            // A missing type is sent as TYPE_UNKNOWN's value rather than left out, so the receiver
            // always finds "__type__".
            bundle.putInt("__type__", this.type == null ? CallType.TYPE_UNKNOWN.getValue() : type.getValue());
            if (this.method != null) {
                bundle.putString("__method__", this.method);
            }
            if (this.appId != null) {
                bundle.putString("__appId__", this.appId);
            }
            if (this.extra != null) {
                bundle.putBundle("__extra__", this.extra);
            }
            // Stamped when the request is built, not when it is sent, so reusing one IpcCaller
            // sends the same timestamp every time.
            bundle.putLong("bpaasStartTimestamp", System.currentTimeMillis());
            return new IpcCaller(bundle);
        }
    }
}
