/*
 * Holds the typed proxy for the remote logcat service and gates debug logging behind a flag. A
 * subclass passes in the IBinder from its service connection through buildBinders, clears it with
 * resetBinders, and forwards connect and disconnect events to the caller's TMSServiceConnection.
 * getLogcatService either returns the proxy or throws TmsServiceDisconnectedException while it is
 * null.
 */
package com.sunmi.tms.api.logcat;

import android.os.IBinder;
import android.os.IInterface;
import android.util.Log;

import com.sunmi.tms.api.TMSServiceConnection;
import com.sunmi.tms.exception.TmsServiceDisconnectedException;
import com.sunmi.tmsmaster.aidl.logcat.ILogcatService;

class APiLogcat implements ITmsLogcatBinder {
    private static final String TAG = "TMSLogcatApi > ";


    protected TMSServiceConnection tmsServiceConnection = null;
    /**
     * Volatile so that a setLoggable call on one thread is seen by log and logError on any other
     * thread.
     */
    private volatile boolean loggable = false;

    protected void setTMSServiceConnection(TMSServiceConnection tmsServiceConnection) {
        this.tmsServiceConnection = tmsServiceConnection;
    }

    protected void onTmsServiceDisconnected() {
        if (tmsServiceConnection != null) tmsServiceConnection.onServiceDisconnected();
    }

    protected void onTmsServiceConnected() {
        if (tmsServiceConnection != null)
            tmsServiceConnection.onServiceConnected();
    }

    protected void buildBinders(IBinder service) {
        // The proxy stays set until resetBinders, so from here on getLogcatService returns it
        // instead of throwing.
        iLogcatService = ILogcatService.Stub.asInterface(service);
    }

    protected void resetBinders() {
        iLogcatService = null;
        log("resetBinders finish");
    }

    public boolean isLoggable() {
        return loggable;
    }

    public void setLoggable(boolean loggable) {
        this.loggable = loggable;
        log("set loggable " + loggable);
    }

    protected void log(String msg) {
        if (!loggable) return;
        Log.d(TAG, msg);
    }

    protected void logError(Exception exception) {
        if (!loggable) return;
        Log.e(TAG, "tms logcat api error", exception);
    }

    /**
     * Turns a null proxy into a checked exception, so callers of getLogcatService never receive
     * null.
     */
    private void checkTmsServiceDisconnectedException(IInterface service) throws TmsServiceDisconnectedException {
        if (service == null) throw new TmsServiceDisconnectedException("TMSLogcatService is Disconnected ... ");
    }

    private ILogcatService iLogcatService = null;

    @Override
    public ILogcatService getLogcatService() throws TmsServiceDisconnectedException {
        checkTmsServiceDisconnectedException(iLogcatService);
        return iLogcatService;
    }

}
