// Stand-in for the vellerel print service AIDL (not served): the print service (held only as a field by its caller).
// No such service exists on this host; binding to it simply fails.
package com.vellerel.print.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface IPrintService extends IInterface {
    abstract class Stub extends Binder implements IPrintService {
        private static final String DESCRIPTOR = "com.vellerel.print.service.IPrintService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static IPrintService asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IPrintService ? (IPrintService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
