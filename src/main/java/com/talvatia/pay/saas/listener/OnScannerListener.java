/*
 * Passes one scanner result string to the listener.
 */
package com.talvatia.pay.saas.listener;

public interface OnScannerListener {
    public void onScannerResult(String result);
}
