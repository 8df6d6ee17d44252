// Stand-in for the obnovia scanner service AIDL (not served): scan result callback (no caller implements it).
// No such service exists on this host; binding to it simply fails.
package com.obnovia.scanner;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IScannerCallBack extends IInterface {
    abstract class Stub extends Binder implements IScannerCallBack {
        private static final String DESCRIPTOR = "com.obnovia.scanner.IScannerCallBack";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static IScannerCallBack asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IScannerCallBack ? (IScannerCallBack) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
