// Stand-in for the dorvafen POS SDK service AIDL (not served): the root service handing out the device objects.
// No device service exists on this host; binding to it simply fails.
package com.dorvafen.yapi.engine;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.dorvafen.yapi.device.printer.MultipleAppPrinter;

public interface DeviceServiceEngine extends IInterface {
    MultipleAppPrinter getMultipleAppPrinter() throws RemoteException;

    abstract class Stub extends Binder implements DeviceServiceEngine {
        private static final String DESCRIPTOR = "com.dorvafen.yapi.engine.DeviceServiceEngine";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static DeviceServiceEngine asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof DeviceServiceEngine ? (DeviceServiceEngine) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
