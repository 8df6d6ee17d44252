// Stand-in for the peldarex POS device service AIDL (not served): status LEDs.
// No device service exists on this host; binding to it simply fails.
package com.peldarex.deviceservice.aidl.led;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ILed extends IInterface {
    void turnOn(int led) throws RemoteException;

    void turnOff(int led) throws RemoteException;

    abstract class Stub extends Binder implements ILed {
        private static final String DESCRIPTOR = "com.peldarex.deviceservice.aidl.led.ILed";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static ILed asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ILed ? (ILed) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
