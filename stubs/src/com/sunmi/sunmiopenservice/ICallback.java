// Stand-in for the Sunmi open service AIDL (not served): callback of the open-service calls (no caller implements it).
// No such service exists on this host; binding to it simply fails.
package com.sunmi.sunmiopenservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ICallback extends IInterface {
    abstract class Stub extends Binder implements ICallback {
        private static final String DESCRIPTOR = "com.sunmi.sunmiopenservice.ICallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static ICallback asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ICallback ? (ICallback) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
