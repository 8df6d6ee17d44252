/*
 * Checked exception raised when the remote logcat service proxy is not bound.
 */
package com.sunmi.tms.exception;

public class TmsServiceDisconnectedException extends Exception {
    public TmsServiceDisconnectedException() {
    }

    public TmsServiceDisconnectedException(String msg) {
        super(msg);
    }
}
