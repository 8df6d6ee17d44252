// Stand-in for the Sunmi TMS service AIDL (not served): host manager.
// No such service exists on this host; binding to it simply fails.
package com.sunmi.tmsmaster.aidl.host;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IHostManager extends IInterface {
    abstract class Stub extends Binder implements IHostManager {
        private static final String DESCRIPTOR = "com.sunmi.tmsmaster.aidl.host.IHostManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static IHostManager asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IHostManager ? (IHostManager) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
