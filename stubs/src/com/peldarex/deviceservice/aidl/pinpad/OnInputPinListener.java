// Stand-in for the peldarex POS device service AIDL (not served): PIN entry callback.
// No device service exists on this host; binding to it simply fails.
package com.peldarex.deviceservice.aidl.pinpad;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface OnInputPinListener extends IInterface {
    void onInput(int length, int key) throws RemoteException;

    void onConfirm(byte[] data, boolean isNonePin) throws RemoteException;

    void onCancel() throws RemoteException;

    void onError(int errorCode) throws RemoteException;

    abstract class Stub extends Binder implements OnInputPinListener {
        private static final String DESCRIPTOR = "com.peldarex.deviceservice.aidl.pinpad.OnInputPinListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static OnInputPinListener asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof OnInputPinListener ? (OnInputPinListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
