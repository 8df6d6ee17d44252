/*
 * Receives PIN entry events forwarded by PinpadHelper.startPinInput's listener.
 */
package com.talvatia.pay.a8device.pinpad;

public interface PinpadInputCallback {
    void onInput(int i, int i1);
    void onConfirm(byte[] pinBlock, boolean isNonPin);
    void onCancel();
    void onError(int errorCode);
}
