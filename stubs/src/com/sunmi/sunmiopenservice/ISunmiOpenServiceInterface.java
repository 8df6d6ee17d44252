// Stand-in for the Sunmi open service AIDL (not served): the open service.
// No such service exists on this host; binding to it simply fails.
package com.sunmi.sunmiopenservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ISunmiOpenServiceInterface extends IInterface {
    void shutdown(boolean forceClose) throws RemoteException;

    void reboot() throws RemoteException;

    void silenceInstall(String apkUrl, ICallback callback) throws RemoteException;

    void silenceUninstall(String packageName, ICallback callback) throws RemoteException;

    boolean upgrade(String buyersName, boolean isReplace) throws RemoteException;

    String getDeviceInfo() throws RemoteException;

    String getDeviceUnits() throws RemoteException;

    String getSunmilinkDynamicInfo() throws RemoteException;

    void getLocation(ICallback callback) throws RemoteException;

    void enableNFC(boolean enable) throws RemoteException;

    void enableInstallControl(boolean enable) throws RemoteException;

    abstract class Stub extends Binder implements ISunmiOpenServiceInterface {
        private static final String DESCRIPTOR = "com.sunmi.sunmiopenservice.ISunmiOpenServiceInterface";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static ISunmiOpenServiceInterface asInterface(IBinder binder) {
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ISunmiOpenServiceInterface ? (ISunmiOpenServiceInterface) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
