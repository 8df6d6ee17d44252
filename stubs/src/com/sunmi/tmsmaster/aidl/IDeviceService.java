// Stand-in for the Sunmi TMS service AIDL (not served): the root service handing out the managers.
// No such service exists on this host; binding to it simply fails.
package com.sunmi.tmsmaster.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;
import com.sunmi.tmsmaster.aidl.certificatemanager.ICertificateManager;
import com.sunmi.tmsmaster.aidl.deviceinfo.IDeviceInfo;
import com.sunmi.tmsmaster.aidl.devicemanager.IDeviceManager;
import com.sunmi.tmsmaster.aidl.devicerunninginfo.IDeviceRunningInfo;
import com.sunmi.tmsmaster.aidl.host.IHostManager;
import com.sunmi.tmsmaster.aidl.iot.IIotInfo;
import com.sunmi.tmsmaster.aidl.kioskmanager.IKioskManager;
import com.sunmi.tmsmaster.aidl.networkmanager.INetworkManager;
import com.sunmi.tmsmaster.aidl.pm.IPackageCTPA;
import com.sunmi.tmsmaster.aidl.pm.IServicePreference;
import com.sunmi.tmsmaster.aidl.softwaremanager.ISoftwareManager;
import com.sunmi.tmsmaster.aidl.systemmanager.ISystemManager;
import com.sunmi.tmsmaster.aidl.systemuimanager.ISystemUIManager;
import com.sunmi.tmsmaster.aidl.telephonemanager.ITelephoneManager;

/**
 * Declares the manager getters only; in a standard AIDL interface the nested Stub also carries a
 * Proxy and transaction handling, which are absent here, so no call reaches a service through
 * these types.
 */
public interface IDeviceService extends IInterface {
    ICertificateManager getCertificateManagerBinder() throws RemoteException;

    IDeviceInfo getDeviceInfoBinder() throws RemoteException;

    IDeviceManager getDeviceManagerBinder() throws RemoteException;

    INetworkManager getNetworkManagerBinder() throws RemoteException;

    ISoftwareManager getSoftwareManagerBinder() throws RemoteException;

    IDeviceRunningInfo getDeviceRunningInfoBinder() throws RemoteException;

    IKioskManager getKioskManagerBinder() throws RemoteException;

    IServicePreference getPreference() throws RemoteException;

    ISystemManager getSystemManagerBinder() throws RemoteException;

    ISystemUIManager getSystemUIManagerBinder() throws RemoteException;

    ITelephoneManager getTelephoneManager() throws RemoteException;

    IPackageCTPA getAllPackageInfo() throws RemoteException;

    IIotInfo getIotInfoBinder() throws RemoteException;

    IHostManager getHostManager() throws RemoteException;

    /**
     * Does not override onTransact, so transactions that arrive on this binder are not dispatched
     * to the interface methods, unlike a standard AIDL Stub.
     */
    abstract class Stub extends Binder implements IDeviceService {
        private static final String DESCRIPTOR = "com.sunmi.tmsmaster.aidl.IDeviceService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /** The local object when the binder is one; null otherwise (no remote proxy here). */
        public static IDeviceService asInterface(IBinder binder) {
            // A binder from another process has no local interface, so this gives null, where a
            // standard AIDL asInterface wraps such a binder in a Proxy that forwards calls.
            IInterface local = binder == null ? null : binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IDeviceService ? (IDeviceService) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
