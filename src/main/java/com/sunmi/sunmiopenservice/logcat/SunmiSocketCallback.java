package com.sunmi.sunmiopenservice.logcat;

import java.io.IOException;

/**
 * Events from the log socket thread; every method is called on that background thread, not the
 * main thread.
 */
public interface SunmiSocketCallback {

    /**
     * socket connect failed
     */
    void onConnectError(IOException e);

    /**
     * socket connect success
     */
    void onConnectSuccess();

    /**
     * socket retry to connect
     */
    void onConnectRetry();

    /**
     * receive a log line
     */
    void onReceive(String data);

    /**
     * receive error
     */
    void onReceiveError(IOException e);
}
