// Stand-in for the peldarex POS device service AIDL (not served): card search callback.
// No device service exists on this host; binding to it simply fails.
package com.peldarex.deviceservice.aidl.pboc;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface OnSearchCardListener extends IInterface {
    void onCardSwiped(Bundle cardData) throws RemoteException;

    void onCardPowerUp() throws RemoteException;

    void onCardActivate() throws RemoteException;

    void onTimeout() throws RemoteException;

    void onError(int code, String message) throws RemoteException;

    abstract class Stub extends Binder implements OnSearchCardListener {
        private static final String DESCRIPTOR = "com.peldarex.deviceservice.aidl.pboc.OnSearchCardListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static OnSearchCardListener asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof OnSearchCardListener ? (OnSearchCardListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
