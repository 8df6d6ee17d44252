// Stand-in for the peldarex POS device service AIDL (not served): scan result callback.
// No device service exists on this host; binding to it simply fails.
package com.peldarex.deviceservice.aidl.scanner;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface OnScanListener extends IInterface {
    void onSuccess(Bundle result) throws RemoteException;

    void onError(int errorCode, String message) throws RemoteException;

    void onTimeout() throws RemoteException;

    void onCancel() throws RemoteException;

    abstract class Stub extends Binder implements OnScanListener {
        private static final String DESCRIPTOR = "com.peldarex.deviceservice.aidl.scanner.OnScanListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static OnScanListener asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof OnScanListener ? (OnScanListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
