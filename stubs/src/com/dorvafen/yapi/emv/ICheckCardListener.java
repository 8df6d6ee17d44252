// Stand-in for the dorvafen POS SDK service AIDL (not served): card check callback.
// No device service exists on this host; binding to it simply fails.
package com.dorvafen.yapi.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ICheckCardListener extends IInterface {
    abstract class Stub extends Binder implements ICheckCardListener {
        private static final String DESCRIPTOR = "com.dorvafen.yapi.emv.ICheckCardListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static ICheckCardListener asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ICheckCardListener ? (ICheckCardListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
