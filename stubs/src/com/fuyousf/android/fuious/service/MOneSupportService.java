// Stand-in for the Fuiou POS M1 card service AIDL (not served): M1 card access; results come back by broadcast.
// No such service exists on this host; binding to it simply fails.
package com.fuyousf.android.fuious.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface MOneSupportService extends IInterface {
    void readBlock(int block, int count, byte[] key) throws RemoteException;

    abstract class Stub extends Binder implements MOneSupportService {
        private static final String DESCRIPTOR = "com.fuyousf.android.fuious.service.MOneSupportService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static MOneSupportService asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof MOneSupportService ? (MOneSupportService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
