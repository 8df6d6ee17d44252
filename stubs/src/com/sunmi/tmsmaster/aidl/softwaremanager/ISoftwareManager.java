// Stand-in for the Sunmi TMS service AIDL (not served): software manager.
// No such service exists on this host; binding to it simply fails.
package com.sunmi.tmsmaster.aidl.softwaremanager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ISoftwareManager extends IInterface {
    abstract class Stub extends Binder implements ISoftwareManager {
        private static final String DESCRIPTOR = "com.sunmi.tmsmaster.aidl.softwaremanager.ISoftwareManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static ISoftwareManager asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ISoftwareManager ? (ISoftwareManager) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
