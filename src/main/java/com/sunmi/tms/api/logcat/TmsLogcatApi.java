/*
 * Binds to an external service by package and action, keeps its logcat proxy current, and streams
 * log lines from a local socket to a callback. connect stores the application context and binds.
 * The ServiceConnection then builds or resets the proxy, and after a drop it binds again unless
 * disconnect has cleared the reconnect flag. startLogcat first asks the remote service whether log
 * access is allowed. A background thread then retries the socket until it opens and reads lines
 * until stopLogcat sets the stop flag and closes the reader and socket.
 */
package com.sunmi.tms.api.logcat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;

import com.sunmi.tms.api.TMSServiceConnection;
import com.sunmi.tms.exception.TmsServiceDisconnectedException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;

public class TmsLogcatApi extends APiLogcat {
    private Context mContext = null;
    /**
     * Only disconnect clears this flag; while it is true, onServiceDisconnected tries to bind
     * again.
     */
    private volatile boolean isNeedReConnectTmsService = true;
    private boolean stopLogcat = false;
    private BufferedReader bufferedReader;
    private Socket client;

    private final static String PACKAGE_NAME_TMS_SERVICE = "com.sunmi.tmservice";
    private final static String ACTION_TMS_SERVICE = "com.sunmi.tms_service.logcat_service";

    public void connect(Context context, TMSServiceConnection tmsServiceConnection) {
        log("connect tms service");
        if (context != null) {
            setTMSServiceConnection(tmsServiceConnection);
            isNeedReConnectTmsService = true;
            // The application context is kept rather than the caller's, so a short-lived caller
            // context is not held.
            mContext = context.getApplicationContext();
            bindTMS();
            log("connect tms service end ... ");
        }
    }

    private boolean bindTMS() {
        boolean bindServiceResult = false;
        if (mContext != null) {
            Intent intent = new Intent().setPackage(PACKAGE_NAME_TMS_SERVICE).setAction(ACTION_TMS_SERVICE);
            // BIND_AUTO_CREATE starts the service if it is not running. The boolean result is only
            // logged on a rebind.
            bindServiceResult = mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        }
        return bindServiceResult;
    }

    public void disconnect() {
        stopLogcat();
        log("disconnect tms service");
        // Cleared before unbinding, so any later disconnect callback does not start a new binding.
        isNeedReConnectTmsService = false;
        if (mContext != null) {
            mContext.unbindService(serviceConnection);
        }
        resetBinders();
        tmsServiceConnection = null;
        mContext = null;
    }

    public boolean isConnected() {
        try {
            // getLogcatService throws rather than returning null when the proxy is unbound, so the
            // catch is what produces false.
            return getLogcatService() != null;
        } catch (Exception exception) {
            return false;
        }
    }

    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            log("tms service is connected");
            // A null binder skips buildBinders, yet the caller is still told the service
            // connected.
            if (service != null) {
                log("buildBinders");
                buildBinders(service);
            }
            onTmsServiceConnected();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            log("tms service is disconnected");
            onTmsServiceDisconnected();
            // After the proxy is dropped, later calls throw TmsServiceDisconnectedException until
            // a rebind delivers a new binder.
            resetBinders();
            if (isNeedReConnectTmsService) {
                boolean bindServiceResult = bindTMS();
                log("retry bind tms service > " + bindServiceResult);
            }
        }
    };


    public int logcat(String sql) throws TmsServiceDisconnectedException, RemoteException {
        return getLogcatService().logcat(sql);
    }

    public int getPidByName(String apkName) throws TmsServiceDisconnectedException, RemoteException {
        return getLogcatService().getPidByName(apkName);
    }

    /**
     * start to get log socket
     *
     * @param callback      get log and state callback
     * @param waitSleepTime the sleep time every connect retry
     */
    public void startLogcat(SunmiSocketCallback callback, long waitSleepTime) throws TmsServiceDisconnectedException, RemoteException {
        // The remote service decides whether access is allowed. A refusal surfaces as
        // SecurityException, and no reader thread is started.
        final boolean isAllowGetSystemLog = getLogcatService().isAllowGetSystemLog();
        if (!isAllowGetSystemLog) throw new SecurityException("Permission Deny");
        connectServerSocket(callback, waitSleepTime);
    }

    private void connectServerSocket(SunmiSocketCallback callback, long time) {
        // Reset here so that a stopLogcat from an earlier session does not end the new thread at
        // once.
        stopLogcat = false;
        new Thread() {
            @Override
            public void run() {
                Socket client = null;
                // Each failure reports the error, sleeps time milliseconds, then reports a retry.
                // For example, time 1000 gives about one attempt per second until a socket opens
                // or stop is requested.
                while (client == null && !stopLogcat)
                    try {
                        client = new Socket("localhost", 8188);
                        // Published to the field so that stopLogcat can close this socket from the
                        // caller's thread.
                        TmsLogcatApi.this.client = client;
                        callback.onConnectSuccess();
                    } catch (IOException e) {
                        callback.onConnectError(e);
                        SystemClock.sleep(time);
                        callback.onConnectRetry();
                    }

                if (client != null) try {
                    bufferedReader = new BufferedReader(new InputStreamReader(client.getInputStream()));
                    while (!stopLogcat) {
                        String line = bufferedReader.readLine();
                        // readLine returns null when the peer closes the stream, which ends
                        // reading without calling onReceiveError.
                        if (line == null) break;
                        callback.onReceive(line);
                    }
                } catch (IOException e) {
                    // An IOException from reading is reported here, including one raised because
                    // stopLogcat closed the stream during a blocked read.
                    callback.onReceiveError(e);
                }
            }
        }.start();
    }

    /**
     * stop logcat ,release all connection and stream ,bufferedReader and socket
     */
    public void stopLogcat() {
        try {
            // The flag is set before closing so that the reader loop exits instead of reading
            // again.
            stopLogcat = true;
            if (bufferedReader != null) bufferedReader.close();
            if (client != null && !client.isClosed()) {
                client.shutdownInput();
                client.close();
                // Clearing the field lets a repeated call skip the socket.
                client = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


}
