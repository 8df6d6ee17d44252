// Stand-in for the peldarex POS device service AIDL (not served): contactless card reader.
// No device service exists on this host; binding to it simply fails.
package com.peldarex.deviceservice.aidl.rfreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.peldarex.deviceservice.aidl.data.BytesValue;

public interface IRFCardReader extends IInterface {
    void searchCard(OnPassListener listener) throws RemoteException;

    void stopSearch() throws RemoteException;

    boolean isExist() throws RemoteException;

    int activate(String driver, BytesValue responseData) throws RemoteException;

    void halt() throws RemoteException;

    byte[] exchangeApdu(byte[] apdu) throws RemoteException;

    int authBlock(int blockNo, int keyType, byte[] key) throws RemoteException;

    int readBlock(int blockNo, BytesValue data) throws RemoteException;

    int writeBlock(int blockNo, byte[] data) throws RemoteException;

    int increaseValue(int blockNo, int value) throws RemoteException;

    int decreaseValue(int blockNo, int value) throws RemoteException;

    abstract class Stub extends Binder implements IRFCardReader {
        private static final String DESCRIPTOR = "com.peldarex.deviceservice.aidl.rfreader.IRFCardReader";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static IRFCardReader asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IRFCardReader ? (IRFCardReader) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
