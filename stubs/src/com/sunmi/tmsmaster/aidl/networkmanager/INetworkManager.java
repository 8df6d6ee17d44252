// Stand-in for the Sunmi TMS service AIDL (not served): network manager.
// No such service exists on this host; binding to it simply fails.
package com.sunmi.tmsmaster.aidl.networkmanager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface INetworkManager extends IInterface {
    abstract class Stub extends Binder implements INetworkManager {
        private static final String DESCRIPTOR = "com.sunmi.tmsmaster.aidl.networkmanager.INetworkManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static INetworkManager asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof INetworkManager ? (INetworkManager) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
