// Stand-in for the dorvafen POS SDK service AIDL (not served): network state callback.
// No device service exists on this host; binding to it simply fails.
package com.dorvafen.yapi.network;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface NetWorkListener extends IInterface {
    abstract class Stub extends Binder implements NetWorkListener {
        private static final String DESCRIPTOR = "com.dorvafen.yapi.network.NetWorkListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static NetWorkListener asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof NetWorkListener ? (NetWorkListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
