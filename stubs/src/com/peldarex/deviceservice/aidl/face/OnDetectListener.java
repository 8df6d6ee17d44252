// Stand-in for the peldarex POS device service AIDL (not served): face detection result callback.
// No device service exists on this host; binding to it simply fails.
package com.peldarex.deviceservice.aidl.face;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface OnDetectListener extends IInterface {
    void onSuccess(Bundle result) throws RemoteException;

    void onError(String errorCode, String message) throws RemoteException;

    abstract class Stub extends Binder implements OnDetectListener {
        private static final String DESCRIPTOR = "com.peldarex.deviceservice.aidl.face.OnDetectListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static OnDetectListener asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof OnDetectListener ? (OnDetectListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
