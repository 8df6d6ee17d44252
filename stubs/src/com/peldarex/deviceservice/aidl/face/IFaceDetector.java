// Stand-in for the peldarex POS device service AIDL (not served): face detector.
// No device service exists on this host; binding to it simply fails.
package com.peldarex.deviceservice.aidl.face;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IFaceDetector extends IInterface {
    void startDetect(Bundle param, OnDetectListener listener) throws RemoteException;

    void stopDetect() throws RemoteException;

    abstract class Stub extends Binder implements IFaceDetector {
        private static final String DESCRIPTOR = "com.peldarex.deviceservice.aidl.face.IFaceDetector";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static IFaceDetector asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IFaceDetector ? (IFaceDetector) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
