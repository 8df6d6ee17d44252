// Stand-in for the Sunmi open service AIDL (not served): system information service.
// No such service exists on this host; binding to it simply fails.
package com.sunmi.sunmiopenservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ISystemInfoInterface extends IInterface {
    int getCpuRate() throws RemoteException;

    String getCpuTemperature() throws RemoteException;

    int getMemInfoRate() throws RemoteException;

    int getSdUsedRate() throws RemoteException;

    String getCpuSleepInfo() throws RemoteException;

    abstract class Stub extends Binder implements ISystemInfoInterface {
        private static final String DESCRIPTOR = "com.sunmi.sunmiopenservice.ISystemInfoInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static ISystemInfoInterface asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ISystemInfoInterface ? (ISystemInfoInterface) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
