// Stand-in for the Sunmi TMS service AIDL (not served): IoT information.
// No such service exists on this host; binding to it simply fails.
package com.sunmi.tmsmaster.aidl.iot;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IIotInfo extends IInterface {
    abstract class Stub extends Binder implements IIotInfo {
        private static final String DESCRIPTOR = "com.sunmi.tmsmaster.aidl.iot.IIotInfo";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static IIotInfo asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IIotInfo ? (IIotInfo) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
