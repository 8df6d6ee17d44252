/*
 * Three no-argument callbacks, one each for check-in, check-out and the cancel choice.
 */
package com.talvatia.pay.saas.listener;

public interface OnCheckInOutListener {
    /**
     * 签到
     */
    public void doCheckIn();

    /**
     * 签退
     */
    public void doCheckOut();

    /**
     * 暂不做
     */
    public void onCancel();
}
