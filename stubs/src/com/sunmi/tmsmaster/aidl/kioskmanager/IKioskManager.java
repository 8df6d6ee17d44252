// Stand-in for the Sunmi TMS service AIDL (not served): kiosk manager.
// No such service exists on this host; binding to it simply fails.
package com.sunmi.tmsmaster.aidl.kioskmanager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IKioskManager extends IInterface {
    abstract class Stub extends Binder implements IKioskManager {
        private static final String DESCRIPTOR = "com.sunmi.tmsmaster.aidl.kioskmanager.IKioskManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static IKioskManager asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IKioskManager ? (IKioskManager) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
