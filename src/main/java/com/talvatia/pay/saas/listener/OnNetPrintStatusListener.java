/*
 * Reports a network printer check as a start, then progress with a percent and two texts, then a
 * result flag with an error message.
 */
package com.talvatia.pay.saas.listener;

public interface OnNetPrintStatusListener {
    void onNetPrintCheckStart();

    void onNetPrintCheckProgress(float percent, String title, String content);

    void onNetPrintCheckEnd(boolean isSuccess, String errMsg);


}
