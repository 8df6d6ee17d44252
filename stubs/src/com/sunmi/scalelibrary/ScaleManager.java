// Stand-in for the Sunmi scale library (not served): talks to the built-in scale service.
// No scale service exists on this host, so connectService() never reports a connection,
// getData() delivers no readings and the tare/zero commands do nothing.
package com.sunmi.scalelibrary;

import android.content.Context;
import android.os.RemoteException;

import com.sunmi.electronicscaleservice.ScaleCallback;

public class ScaleManager {
    public interface ScaleServiceConnection {
        void onServiceConnected();

        void onServiceDisconnect();
    }

    private static ScaleManager instance;

    private ScaleServiceConnection connection;
    private ScaleCallback callback;

    private ScaleManager() {
    }

    public static synchronized ScaleManager getInstance(Context context) {
        if (instance == null) {
            instance = new ScaleManager();
        }
        return instance;
    }

    public void connectService(ScaleServiceConnection connection) {
        this.connection = connection;
    }

    public void getData(ScaleCallback callback) throws RemoteException {
        this.callback = callback;
    }

    public void cancelGetData() throws RemoteException {
        callback = null;
    }

    public void tare() throws RemoteException {
    }

    public void zero() throws RemoteException {
    }

    public void digitalTare(int weight) throws RemoteException {
    }

    public void onDestroy() {
        connection = null;
        callback = null;
    }
}
