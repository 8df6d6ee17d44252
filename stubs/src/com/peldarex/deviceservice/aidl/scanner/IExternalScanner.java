// Stand-in for the peldarex POS device service AIDL (not served): external scanner.
// No device service exists on this host; binding to it simply fails.
package com.peldarex.deviceservice.aidl.scanner;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IExternalScanner extends IInterface {
    void startScan(Bundle param, OnScanListener listener) throws RemoteException;

    void stopScan() throws RemoteException;

    abstract class Stub extends Binder implements IExternalScanner {
        private static final String DESCRIPTOR = "com.peldarex.deviceservice.aidl.scanner.IExternalScanner";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static IExternalScanner asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IExternalScanner ? (IExternalScanner) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
