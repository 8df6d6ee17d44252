// Stand-in for the Sunmi TMS service AIDL (not served): system UI manager.
// No such service exists on this host; binding to it simply fails.
package com.sunmi.tmsmaster.aidl.systemuimanager;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ISystemUIManager extends IInterface {
    abstract class Stub extends Binder implements ISystemUIManager {
        private static final String DESCRIPTOR = "com.sunmi.tmsmaster.aidl.systemuimanager.ISystemUIManager";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static ISystemUIManager asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ISystemUIManager ? (ISystemUIManager) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
