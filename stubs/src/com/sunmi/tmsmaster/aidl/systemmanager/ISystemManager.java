// Stand-in for the Sunmi TMS service AIDL (not served): system manager.
// No such service exists on this host; binding to it simply fails.
package com.sunmi.tmsmaster.aidl.systemmanager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ISystemManager extends IInterface {
    abstract class Stub extends Binder implements ISystemManager {
        private static final String DESCRIPTOR = "com.sunmi.tmsmaster.aidl.systemmanager.ISystemManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static ISystemManager asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ISystemManager ? (ISystemManager) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
