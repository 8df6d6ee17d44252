// Stand-in for the peldarex POS device service AIDL (not served): magnetic stripe reader.
// No device service exists on this host; binding to it simply fails.
package com.peldarex.deviceservice.aidl.magreader;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IMagCardReader extends IInterface {
    void searchCard(Bundle param, OnSearchListener listener) throws RemoteException;

    void stopSearch() throws RemoteException;

    abstract class Stub extends Binder implements IMagCardReader {
        private static final String DESCRIPTOR = "com.peldarex.deviceservice.aidl.magreader.IMagCardReader";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static IMagCardReader asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IMagCardReader ? (IMagCardReader) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
