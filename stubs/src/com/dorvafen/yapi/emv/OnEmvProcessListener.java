// Stand-in for the dorvafen POS SDK service AIDL (not served): EMV process callback.
// No device service exists on this host; binding to it simply fails.
package com.dorvafen.yapi.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface OnEmvProcessListener extends IInterface {
    abstract class Stub extends Binder implements OnEmvProcessListener {
        private static final String DESCRIPTOR = "com.dorvafen.yapi.emv.OnEmvProcessListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static OnEmvProcessListener asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof OnEmvProcessListener ? (OnEmvProcessListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
