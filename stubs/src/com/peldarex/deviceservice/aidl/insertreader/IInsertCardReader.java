// Stand-in for the peldarex POS device service AIDL (not served): contact (IC) card reader.
// No device service exists on this host; binding to it simply fails.
package com.peldarex.deviceservice.aidl.insertreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IInsertCardReader extends IInterface {
    boolean powerUp(int mode, int voltage, PowerUpResult result) throws RemoteException;

    boolean powerDown() throws RemoteException;

    boolean isCardIn() throws RemoteException;

    byte[] exchangeApdu(byte[] apdu) throws RemoteException;

    abstract class Stub extends Binder implements IInsertCardReader {
        private static final String DESCRIPTOR = "com.peldarex.deviceservice.aidl.insertreader.IInsertCardReader";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static IInsertCardReader asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IInsertCardReader ? (IInsertCardReader) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
