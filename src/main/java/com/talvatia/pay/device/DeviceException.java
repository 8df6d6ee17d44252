package com.talvatia.pay.device;

/**
 * A device operation failed; errorCode is one of the DeviceError codes.
 */
public class DeviceException extends Exception {

    private final int errorCode;

    public DeviceException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public DeviceException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
