/*
 * Serializable reply on whether a whole-order discount can be chosen and its amount; the setters
 * don't enforce that the amount is 0 when canSelect is false.
 */
package com.talvatia.saas.order.client.data.resp;

import java.io.Serializable;

public class VerifyWholeDiscountRsp implements Serializable {

    //false-不可以选择 true-可以选择
    private boolean canSelect;

    //整单折扣金额：如果canSelect=true，则返回实际优惠的折扣金额。如果canSelect=false则返回0
    private long discountAmt;

    public boolean isCanSelect() {
        return canSelect;
    }

    public void setCanSelect(boolean canSelect) {
        this.canSelect = canSelect;
    }

    public long getDiscountAmt() {
        return discountAmt;
    }

    public void setDiscountAmt(long discountAmt) {
        this.discountAmt = discountAmt;
    }
}
