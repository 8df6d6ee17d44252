// Stand-in for the Sunmi TMS service AIDL (not served): certificate manager.
// No such service exists on this host; binding to it simply fails.
package com.sunmi.tmsmaster.aidl.certificatemanager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ICertificateManager extends IInterface {
    abstract class Stub extends Binder implements ICertificateManager {
        private static final String DESCRIPTOR = "com.sunmi.tmsmaster.aidl.certificatemanager.ICertificateManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static ICertificateManager asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ICertificateManager ? (ICertificateManager) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
