// Stand-in for the Sunmi open service AIDL (not served): system log service.
// No such service exists on this host; binding to it simply fails.
package com.sunmi.sunmiopenservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ILogcatServiceInterface extends IInterface {
    boolean isAllowGetSystemLog() throws RemoteException;

    int logcat(String command) throws RemoteException;

    int getPidByName(String name) throws RemoteException;

    abstract class Stub extends Binder implements ILogcatServiceInterface {
        private static final String DESCRIPTOR = "com.sunmi.sunmiopenservice.ILogcatServiceInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static ILogcatServiceInterface asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ILogcatServiceInterface ? (ILogcatServiceInterface) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
