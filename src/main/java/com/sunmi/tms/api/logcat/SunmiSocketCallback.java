package com.sunmi.tms.api.logcat;

import java.io.IOException;

public interface SunmiSocketCallback {
    /**
     * socket connect success
     */
    void onConnectSuccess();

    /**
     * connect error, a retry follows after the wait time
     *
     * @param e socket error
     */
    void onConnectError(IOException e);

    /**
     * receive log every line
     *
     * @param message log content
     */
    void onReceive(String message);

    /**
     * receive log error
     *
     * @param e socket error
     */
    void onReceiveError(IOException e);

    /**
     * retry connect server socket
     */
    void onConnectRetry();
}
