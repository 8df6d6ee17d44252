// Stand-in for the Sunmi open service AIDL (not served): phone service.
// No such service exists on this host; binding to it simply fails.
package com.sunmi.sunmiopenservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IPhoneServiceInterface extends IInterface {
    String getFullIccSerialNumber(int slotId) throws RemoteException;

    void startNetworkQuery() throws RemoteException;

    abstract class Stub extends Binder implements IPhoneServiceInterface {
        private static final String DESCRIPTOR = "com.sunmi.sunmiopenservice.IPhoneServiceInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static IPhoneServiceInterface asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPhoneServiceInterface ? (IPhoneServiceInterface) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
