/*
 * Reports product syncing as a start, then progress with a percent and two texts, then a result
 * flag with an error message.
 */
package com.talvatia.pay.saas.listener;

public interface OnSyncProductListener {
    public void onSyncProductStart();

    public void onSyncProductProgress(float percent, String title, String content);

    public void onSyncProductEnd(boolean isSuccess, String errMsg);
}
