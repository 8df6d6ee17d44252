/*
 * Declares a single no-argument callback, which notifies a caller without passing any data.
 */
package com.talvatia.pay.saas.listener;

public interface CustomCallBack {
    void callback();
}
