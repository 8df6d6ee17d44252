// Stand-in for the Sunmi TMS service AIDL (not served): system log access.
// No such service exists on this host; binding to it simply fails.
package com.sunmi.tmsmaster.aidl.logcat;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ILogcatService extends IInterface {
    boolean isAllowGetSystemLog() throws RemoteException;

    int logcat(String command) throws RemoteException;

    int getPidByName(String name) throws RemoteException;

    abstract class Stub extends Binder implements ILogcatService {
        private static final String DESCRIPTOR = "com.sunmi.tmsmaster.aidl.logcat.ILogcatService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static ILogcatService asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ILogcatService ? (ILogcatService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
