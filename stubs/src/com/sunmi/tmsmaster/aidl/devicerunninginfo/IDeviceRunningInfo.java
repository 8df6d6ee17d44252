// Stand-in for the Sunmi TMS service AIDL (not served): device running information.
// No such service exists on this host; binding to it simply fails.
package com.sunmi.tmsmaster.aidl.devicerunninginfo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IDeviceRunningInfo extends IInterface {
    abstract class Stub extends Binder implements IDeviceRunningInfo {
        private static final String DESCRIPTOR = "com.sunmi.tmsmaster.aidl.devicerunninginfo.IDeviceRunningInfo";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static IDeviceRunningInfo asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IDeviceRunningInfo ? (IDeviceRunningInfo) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
