/*
 * Receives the outcome of a third-party pay action, its payment type and status.
 */
package com.talvatia.pay.saas.thirdPay;

import com.talvatia.pay.http.HttpStatus;

public interface OnThirdPayListener {
    void onPayResult(ThirdPayAction action, ThirdPayEnum payEnum, HttpStatus status);
}
