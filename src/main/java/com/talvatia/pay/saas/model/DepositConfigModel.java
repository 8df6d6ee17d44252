/*
 * Mutable holder for deposit settings: a `befDiningEnd` value that starts at 10, a dining time, a
 * deposit amount and a charge type that starts as an empty string.
 */
package com.talvatia.pay.saas.model;

public class DepositConfigModel {

    private long befDiningEnd = 10;
    private long diningTime;
    private long depositAmt;
    /**
     * Starts as `""`, so a freshly built object never returns null here unless
     * `setChargeType(null)` is called.
     */
    private String chargeType = "";

    public long getBefDiningEnd() {
        return befDiningEnd;
    }

    public void setBefDiningEnd(long befDiningEnd) {
        this.befDiningEnd = befDiningEnd;
    }

    public long getDiningTime() {
        return diningTime;
    }

    public void setDiningTime(long diningTime) {
        this.diningTime = diningTime;
    }

    public long getDepositAmt() {
        return depositAmt;
    }

    public void setDepositAmt(long depositAmt) {
        this.depositAmt = depositAmt;
    }

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }
}
