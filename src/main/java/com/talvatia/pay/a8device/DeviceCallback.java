/*
 * Generic callback contract reporting either an error code with message or a typed result.
 */
package com.talvatia.pay.a8device;

public interface DeviceCallback<T> {
    void onError(int retCode, String message);
    void onResult(T data);
}
