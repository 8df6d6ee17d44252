// Stand-in for the peldarex POS device service AIDL (not served): contactless card search callback.
// No device service exists on this host; binding to it simply fails.
package com.peldarex.deviceservice.aidl.rfreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface OnPassListener extends IInterface {
    abstract class Stub extends Binder implements OnPassListener {
        private static final String DESCRIPTOR = "com.peldarex.deviceservice.aidl.rfreader.OnPassListener";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static OnPassListener asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof OnPassListener ? (OnPassListener) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
