/*
 * Binds to a remote logcat service and streams log lines from a local socket to a callback.
 * onCreate starts the asynchronous bind, and until serviceConnection stores the interface every
 * remote call throws NullPointerException. startLogcat asks the service whether system logs are
 * allowed, then a background thread connects to localhost port 8188, retrying until it succeeds,
 * and passes each line to the SunmiSocketCallback. stopLogcat ends that thread through the stop
 * flag and the socket and reader fields it shares with the thread.
 */
package com.sunmi.sunmiopenservice.logcat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.sunmi.sunmiopenservice.ILogcatServiceInterface;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;

public class SunmiLogcatWrapper {
    private static final String TAG = "SunmiLogcatWrapper";
    private static final String PACKAGE_NAME = "com.sunmi.sunmiopenservice";
    private static final String CLASS_NAME = PACKAGE_NAME + ".logcat.LogcatService";
    /**
     * Set by serviceConnection when the service connects and cleared when it disconnects; null
     * means the service is not bound yet.
     */
    private ILogcatServiceInterface logcatService;
    private Socket client;
    private BufferedReader bufferedReader;
    /**
     * The worker thread checks this in both its connect loop and its read loop; it is set false at
     * each start and true by stopLogcat.
     */
    private boolean stopLogcat = false;

    public SunmiLogcatWrapper() {
    }

    public void onCreate(Context context) {
        this.bindLogcatService(context);
    }

    private void bindLogcatService(Context context) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(PACKAGE_NAME, CLASS_NAME));
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public boolean isConnected() {
        return this.logcatService != null;
    }

    private boolean isAllowGetSystemLog() throws RemoteException {
        if (logcatService == null) {
            throw new NullPointerException("need onCreate before");
        }
        return this.logcatService.isAllowGetSystemLog();
    }

    public int logcat(String command) throws RemoteException {
        {
            if (logcatService == null) {
                throw new NullPointerException("need onCreate before");
            }
            return this.logcatService.logcat(command);
        }
    }

    public int getPidByName(String name) throws RemoteException {
        {
            if (logcatService == null) {
                throw new NullPointerException("need onCreate before");
            }
            return this.logcatService.getPidByName(name);
        }
    }

    /**
     * Throws SecurityException if the service denies system log access. Otherwise it returns at
     * once while the worker thread runs, and results arrive only through the callback.
     */
    public void startLogcat(final SunmiSocketCallback callback, final long retryDelay) throws RemoteException {
        if (!isAllowGetSystemLog()) {
            throw new SecurityException("Permission Deny");
        }
        connectServerSocket(callback, retryDelay);
    }

    private void connectServerSocket(final SunmiSocketCallback callback, final long retryDelay) {
        // Cleared before the thread starts, so a stop from an earlier session does not end this
        // one at once.
        stopLogcat = false;
        new Thread() {
            public void run() {
                Socket s = null;
                // 1.connect to the local log socket, retrying until it succeeds or stop is called
                while (s == null && !stopLogcat) {
                    try {
                        // Each failure calls onConnectError, sleeps retryDelay milliseconds, then
                        // calls onConnectRetry. With retryDelay 500 and two refused attempts, the
                        // third try starts about one second after the first.
                        s = new Socket("localhost", 8188);
                        client = s;
                        callback.onConnectSuccess();
                    } catch (IOException e) {
                        callback.onConnectError(e);
                        SystemClock.sleep(retryDelay);
                        callback.onConnectRetry();
                    }
                }

                // The socket is still null here only when a stop was requested before any connect
                // succeeded.
                if (s == null) {
                    return;
                }

                // 2.receive log and output
                try {
                    BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream()));
                    bufferedReader = in;
                    String data;
                    // readLine returns null at end of stream, which ends the loop.
                    while (!stopLogcat) {
                        data = in.readLine();
                        if (data == null) {
                            break;
                        }
                        callback.onReceive(data);
                    }
                } catch (IOException e) {
                    callback.onReceiveError(e);
                }
            }
        }.start();
    }

    public void stopLogcat() {
        try {
            stopLogcat = true;
            // Setting the flag alone stops the loops only at their next check, so the reader and
            // socket are also closed to release the connection.
            if (bufferedReader != null) {
                bufferedReader.close();
            }
            if (client != null && !client.isClosed()) {
                client.shutdownInput();
                client.close();
                client = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Unbinding does not stop a running log thread; stopLogcat must be called for that.
     */
    public void onDestroy(Context context) {
        context.unbindService(serviceConnection);
    }

    /**
     * Android delivers these callbacks on the main thread after bindService, and the interface
     * field is the only state they change.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            Log.d(TAG, "===onServiceConnected===");
            logcatService = ILogcatServiceInterface.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.d(TAG, "===onServiceDisconnected===");
            logcatService = null;
        }
    };

}
