// Stand-in for the Sunmi TMS service AIDL (not served): device manager.
// No such service exists on this host; binding to it simply fails.
package com.sunmi.tmsmaster.aidl.devicemanager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IDeviceManager extends IInterface {
    abstract class Stub extends Binder implements IDeviceManager {
        private static final String DESCRIPTOR = "com.sunmi.tmsmaster.aidl.devicemanager.IDeviceManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static IDeviceManager asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IDeviceManager ? (IDeviceManager) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
