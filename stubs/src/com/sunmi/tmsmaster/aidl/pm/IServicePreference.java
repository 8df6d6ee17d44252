// Stand-in for the Sunmi TMS service AIDL (not served): service preferences.
// No such service exists on this host; binding to it simply fails.
package com.sunmi.tmsmaster.aidl.pm;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IServicePreference extends IInterface {
    abstract class Stub extends Binder implements IServicePreference {
        private static final String DESCRIPTOR = "com.sunmi.tmsmaster.aidl.pm.IServicePreference";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static IServicePreference asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IServicePreference ? (IServicePreference) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
