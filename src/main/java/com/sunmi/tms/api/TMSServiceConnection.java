/*
 * Listener that TMSApi calls as the remote service connects and disconnects.
 */
package com.sunmi.tms.api;

public interface TMSServiceConnection {
    void onServiceConnected();
    void onServiceDisconnected();
}
