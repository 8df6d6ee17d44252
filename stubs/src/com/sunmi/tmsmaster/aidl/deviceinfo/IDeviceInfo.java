// Stand-in for the Sunmi TMS service AIDL (not served): device information.
// No such service exists on this host; binding to it simply fails.
package com.sunmi.tmsmaster.aidl.deviceinfo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IDeviceInfo extends IInterface {
    String getSerialNo() throws RemoteException;

    abstract class Stub extends Binder implements IDeviceInfo {
        private static final String DESCRIPTOR = "com.sunmi.tmsmaster.aidl.deviceinfo.IDeviceInfo";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static IDeviceInfo asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IDeviceInfo ? (IDeviceInfo) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
