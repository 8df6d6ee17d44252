/*
 * Holds a payment outcome as a success flag and a message text, des.
 */
package com.talvatia.pay.dialog.models;

public class OrderPayResultModel {
    public boolean isSuccess;
//支付结果提示信息
    public String des;
}
