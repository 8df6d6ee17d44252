/*
 * Binds to a remote phone service and exposes two of its calls. onCreate starts the asynchronous
 * bind, and serviceConnection stores or clears the interface. Each call therefore throws
 * NullPointerException until the connection callback has run, and again after the service
 * disconnects.
 */
package com.sunmi.sunmiopenservice.telephony;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.sunmi.sunmiopenservice.IPhoneServiceInterface;

public class SunmiPhoneWrapper {
    private static final String TAG = "SunmiPhoneWrapper";
    private static final String CLASS_NAME = "com.sunmi.sunmiopenservice.telephony.PhoneService";
    private IPhoneServiceInterface phoneService;

    public SunmiPhoneWrapper() {
    }

    public void onCreate(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName("com.sunmi.sunmiopenservice", CLASS_NAME));
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public boolean isConnected() {
        return this.phoneService != null;
    }

    /**
     * Uses the same ServiceConnection object that onCreate bound, which unbindService needs to
     * identify the binding.
     */
    public void onDestroy(Context context) {
        context.unbindService(serviceConnection);
    }

    /**
     * slotId goes to the service without any check, and any RemoteException from the binder
     * reaches the caller.
     */
    public String getFullIccSerialNumber(int slotId) throws RemoteException {
        if (phoneService == null) {
            throw new NullPointerException("need onCreate before");
        }
        return phoneService.getFullIccSerialNumber(slotId);
    }

    /**
     * Only starts the query; this method returns nothing and gets no results back.
     */
    public void startNetworkQuery() throws RemoteException {
        if (phoneService == null) {
            throw new NullPointerException("need onCreate before");
        }
        phoneService.startNetworkQuery();
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, "===onServiceConnected===");
            phoneService = IPhoneServiceInterface.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "===onServiceDisconnected===");
            phoneService = null;
        }
    };

}
