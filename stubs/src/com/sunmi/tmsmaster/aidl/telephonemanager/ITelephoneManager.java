// Stand-in for the Sunmi TMS service AIDL (not served): telephone manager.
// No such service exists on this host; binding to it simply fails.
package com.sunmi.tmsmaster.aidl.telephonemanager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ITelephoneManager extends IInterface {
    abstract class Stub extends Binder implements ITelephoneManager {
        private static final String DESCRIPTOR = "com.sunmi.tmsmaster.aidl.telephonemanager.ITelephoneManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static ITelephoneManager asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ITelephoneManager ? (ITelephoneManager) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
