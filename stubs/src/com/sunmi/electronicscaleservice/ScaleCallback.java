// Stand-in for the Sunmi electronic scale service AIDL (not served): weight reading callback (grams).
// No such service exists on this host; binding to it simply fails.
package com.sunmi.electronicscaleservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ScaleCallback extends IInterface {
    void getData(int netWeight, int grossWeight, int status) throws RemoteException;

    abstract class Stub extends Binder implements ScaleCallback {
        private static final String DESCRIPTOR = "com.sunmi.electronicscaleservice.ScaleCallback";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static ScaleCallback asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ScaleCallback ? (ScaleCallback) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
