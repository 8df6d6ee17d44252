/*
 * Holds on-account amount and count plus a reservation count, which reset and resetReserve clear
 * separately.
 */
package com.talvatia.pay.saas.model;

public class DeskStatisData {
    //挂账金额
    public long noPayAmt;
    //挂账笔数
    public long noPayCount;
    //预约笔数
    public int reserveCount = 0;

    public void resetReserve() {
        reserveCount = 0;
    }

    public void reset() {
        noPayAmt = 0;
        noPayCount = 0;
    }
}
