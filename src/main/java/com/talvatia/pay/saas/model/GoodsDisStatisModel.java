/*
 * Plain holder for one row of discount statistics: a cashier discount name with the total times it
 * was applied and the total amount, both whole numbers in long, filled and read only through
 * accessors.
 */
package com.talvatia.pay.saas.model;

public class GoodsDisStatisModel {
    private String cashierDiscountName;
    private long totalDisNum;
    private long totalDisAmt;

    public String getCashierDiscountName() {
        return cashierDiscountName;
    }

    public void setCashierDiscountName(String cashierDiscountName) {
        this.cashierDiscountName = cashierDiscountName;
    }

    public long getTotalDisNum() {
        return totalDisNum;
    }

    public void setTotalDisNum(long totalDisNum) {
        this.totalDisNum = totalDisNum;
    }

    public long getTotalDisAmt() {
        return totalDisAmt;
    }

    public void setTotalDisAmt(long totalDisAmt) {
        this.totalDisAmt = totalDisAmt;
    }
}
