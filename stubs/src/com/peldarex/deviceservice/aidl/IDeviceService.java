// Stand-in for the peldarex POS device service AIDL (not served): the root service handing out the device binders.
// No device service exists on this host; binding to it simply fails.
package com.peldarex.deviceservice.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IDeviceService extends IInterface {
    IBinder getPinpad(Bundle param) throws RemoteException;

    IBinder getDeviceInfo(Bundle param) throws RemoteException;

    IBinder getExternalScanner(Bundle param) throws RemoteException;

    IBinder getMagCardReader(Bundle param) throws RemoteException;

    IBinder getRFCardReader(Bundle param) throws RemoteException;

    IBinder getInsertCardReader(Bundle param) throws RemoteException;

    IBinder getScanner(Bundle param) throws RemoteException;

    IBinder getPrinter(Bundle param) throws RemoteException;

    IBinder getPBOC(Bundle param) throws RemoteException;

    IBinder getBeeper(Bundle param) throws RemoteException;

    void lockDevice(Bundle param) throws RemoteException;

    void unlockDevice(Bundle param) throws RemoteException;

    abstract class Stub extends Binder implements IDeviceService {
        private static final String DESCRIPTOR = "com.peldarex.deviceservice.aidl.IDeviceService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static IDeviceService asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IDeviceService ? (IDeviceService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
