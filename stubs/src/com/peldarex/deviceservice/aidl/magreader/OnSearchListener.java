// Stand-in for the peldarex POS device service AIDL (not served): magnetic card search callback.
// No device service exists on this host; binding to it simply fails.
package com.peldarex.deviceservice.aidl.magreader;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface OnSearchListener extends IInterface {
    void onSuccess(Bundle cardData) throws RemoteException;

    void onError(int errorCode) throws RemoteException;

    void onTimeout() throws RemoteException;

    abstract class Stub extends Binder implements OnSearchListener {
        private static final String DESCRIPTOR = "com.peldarex.deviceservice.aidl.magreader.OnSearchListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static OnSearchListener asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof OnSearchListener ? (OnSearchListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
