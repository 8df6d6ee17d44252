/*
 * Holds the client-side proxies for a remote device management service and hands them out behind
 * disconnection checks. A subclass passes the service's root binder to buildBinders, which
 * converts it and asks it for each manager binder, and calls resetBinders when the link drops.
 * Each getter throws TmsServiceDisconnectedException while its field is null, so callers get a
 * checked error instead of a null proxy. The connection listener and the loggable flag control
 * callbacks and logging for all of this.
 */
package com.sunmi.tms.api;

import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.sunmi.tms.exception.TmsServiceDisconnectedException;
import com.sunmi.tmsmaster.aidl.IDeviceService;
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

class APiBase implements ITmsBinder {
    private static final String TAG = "TMSApi > ";
    /**
     * Optional listener; both notify methods skip it when it is null.
     */
    protected TMSServiceConnection tmsServiceConnection = null;
    /**
     * Volatile, so a change made on one thread is seen by log calls on other threads.
     */
    private volatile boolean loggable = false;

    /**
     * tms service connect listener
     */
    protected void setTMSServiceConnection(TMSServiceConnection connection) {
        // A replaced listener receives the next connect or disconnect event.
        this.tmsServiceConnection = connection;
    }

    /**
     * onServiceDisconnected
     */
    protected void onTmsServiceDisconnected() {
        // TMSApi calls this before resetBinders on disconnect, so the listener can still reach the
        // old proxies.
        if (tmsServiceConnection != null) {
            tmsServiceConnection.onServiceDisconnected();
        }
    }

    /**
     * onServiceConnected
     */
    protected void onTmsServiceConnected() {
        // TMSApi calls this after buildBinders, so the listener sees the new proxies unless a
        // fetch failed.
        if (tmsServiceConnection != null) {
            tmsServiceConnection.onServiceConnected();
        }
    }

    /**
     * The root service proxy; every field below is fetched from it in buildBinders.
     */
    private IDeviceService iDeviceService;
    private ICertificateManager iCertificateManager;
    private IDeviceInfo iDeviceInfo;
    private IDeviceManager iDeviceManager;
    private INetworkManager iNetworkManager;
    private ISoftwareManager iSoftwareManager;
    private IDeviceRunningInfo iDeviceRunningInfo;
    private IKioskManager iKioskManager;
    private IServicePreference iServicePreference;
    private ISystemManager iSystemManager;
    private ISystemUIManager iSystemUIManager;
    private ITelephoneManager iTelephoneManager;
    private IPackageCTPA iPackageCTPA;
    private IIotInfo iIotInfo;
    private IHostManager hostManager;


    /**
     * build binders
     */
    protected void buildBinders(IBinder iBinderBase) {
        // asInterface gives a proxy for a remote binder, so each getter call that follows is a
        // cross-process call.
        iDeviceService = IDeviceService.Stub.asInterface(iBinderBase);
        try {
            iCertificateManager = iDeviceService.getCertificateManagerBinder();
            iDeviceInfo = iDeviceService.getDeviceInfoBinder();
            iDeviceManager = iDeviceService.getDeviceManagerBinder();
            iNetworkManager = iDeviceService.getNetworkManagerBinder();
            iSoftwareManager = iDeviceService.getSoftwareManagerBinder();
            iDeviceRunningInfo = iDeviceService.getDeviceRunningInfoBinder();
            iKioskManager = iDeviceService.getKioskManagerBinder();
            iServicePreference = iDeviceService.getPreference();
            iSystemManager = iDeviceService.getSystemManagerBinder();
            iSystemUIManager = iDeviceService.getSystemUIManagerBinder();
            iTelephoneManager = iDeviceService.getTelephoneManager();
            iPackageCTPA = iDeviceService.getAllPackageInfo();
            iIotInfo = iDeviceService.getIotInfoBinder();
            hostManager = iDeviceService.getHostManager();
        } catch (Exception ex) {
            logError(ex);
        }
    }

    /**
     * reset all binders
     */
    protected void resetBinders() {
        // After this, every getter throws TmsServiceDisconnectedException until buildBinders runs
        // again.
        iDeviceService = null;
        iDeviceInfo = null;
        iDeviceManager = null;
        iNetworkManager = null;
        iCertificateManager = null;
        iSoftwareManager = null;
        iDeviceRunningInfo = null;
        iKioskManager = null;
        iServicePreference = null;
        iSystemManager = null;
        iSystemUIManager = null;
        iTelephoneManager = null;
        iPackageCTPA = null;
        iIotInfo = null;
        hostManager = null;
        log("resetBinders finish");
    }

    public boolean isLoggable() {
        return loggable;
    }

    public void setLoggable(boolean loggable) {
        // The flag is set before logging, so enabling prints the message and disabling prints
        // nothing.
        this.loggable = loggable;
        log("set loggable " + loggable);
    }

    /**
     * 打印调试信息
     *
     * @param message 调试信息
     */
    protected void log(String message) {
        // Debug output is off by default; nothing is written until setLoggable(true) is called.
        if (!loggable) {
            return;
        }
        Log.d(TAG, message);
    }

    /**
     * 打印错误堆栈
     *
     * @param e 错误信息
     */
    protected void logError(Exception e) {
        // Errors use the same flag, so with logging off a failure in buildBinders leaves no trace.
        if (!loggable) {
            return;
        }
        Log.e(TAG, "tms api error", e);
    }

    public ICertificateManager getCertificateManager() throws TmsServiceDisconnectedException {
        // Each getter returns the proxy held at call time; a later disconnect can leave the caller
        // holding a proxy to a service that is gone.
        checkTmsServiceDisconnectedException(iCertificateManager);
        return iCertificateManager;
    }

    public IDeviceInfo getDeviceInfo() throws TmsServiceDisconnectedException {
        checkTmsServiceDisconnectedException(iDeviceInfo);
        return iDeviceInfo;
    }

    public IDeviceManager getDeviceManager() throws TmsServiceDisconnectedException {
        checkTmsServiceDisconnectedException(iDeviceManager);
        return iDeviceManager;
    }

    public INetworkManager getNetworkManager() throws TmsServiceDisconnectedException {
        checkTmsServiceDisconnectedException(iNetworkManager);
        return iNetworkManager;
    }

    public ISoftwareManager getSoftwareManager() throws TmsServiceDisconnectedException {
        checkTmsServiceDisconnectedException(iSoftwareManager);
        return iSoftwareManager;
    }

    public IDeviceRunningInfo getDeviceRunningInfo() throws TmsServiceDisconnectedException {
        checkTmsServiceDisconnectedException(iDeviceRunningInfo);
        return iDeviceRunningInfo;
    }

    public IKioskManager getKioskManager() throws TmsServiceDisconnectedException {
        checkTmsServiceDisconnectedException(iKioskManager);
        return iKioskManager;
    }

    @Override
    public IServicePreference getServicePreference() throws TmsServiceDisconnectedException {
        checkTmsServiceDisconnectedException(iServicePreference);
        return iServicePreference;
    }

    @Override
    public ISystemManager getSystemManager() throws TmsServiceDisconnectedException {
        checkTmsServiceDisconnectedException(iSystemManager);
        return iSystemManager;
    }

    @Override
    public ISystemUIManager getSystemUIManager() throws TmsServiceDisconnectedException {
        checkTmsServiceDisconnectedException(iSystemUIManager);
        return iSystemUIManager;
    }

    @Override
    public ITelephoneManager getTelephoneManager() throws TmsServiceDisconnectedException {
        checkTmsServiceDisconnectedException(iTelephoneManager);
        return iTelephoneManager;
    }

    @Override
    public IPackageCTPA getPackageCTPA() throws TmsServiceDisconnectedException {
        checkTmsServiceDisconnectedException(iPackageCTPA);
        return iPackageCTPA;
    }

    @Override
    public IIotInfo getIotInfo() throws TmsServiceDisconnectedException {
        // The check is made on iIotInfo, so this getter throws when that binder is missing.
        checkTmsServiceDisconnectedException(iIotInfo);
        return iIotInfo;
    }

    /**
     * Not declared in ITmsBinder, so callers reach it only through this class or TMSApi; its null
     * check matches the other getters.
     */
    public IHostManager getHostManager() throws TmsServiceDisconnectedException {
        checkTmsServiceDisconnectedException(hostManager);
        return hostManager;
    }

    /**
     * check tms service connect state
     */
    private void checkTmsServiceDisconnectedException(IInterface object) throws TmsServiceDisconnectedException {
        // Only a null reference counts as disconnected; a non-null proxy whose service has died
        // passes this check.
        if (object == null) {
            throw new TmsServiceDisconnectedException("TMSService is Disconnected ... ");
        }
    }

}
