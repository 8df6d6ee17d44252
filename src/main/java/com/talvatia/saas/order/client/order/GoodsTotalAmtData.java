/*
 * Groups four order amounts as a plain serializable bean: the total kept out of discounts, the
 * total taking part, the goods' own discount and the current discount. All four are primitive
 * longs, so unset amounts read as 0, and nothing here checks how they relate to each other.
 */
package com.talvatia.saas.order.client.order;

import java.io.Serializable;

public class GoodsTotalAmtData implements Serializable {

    /**
     * Fixed at 1, so serialized copies stay readable only while this value is unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 不参与优惠的金额
     */
    private long noJoinDisTotalAmt;

    /**
     * 参与优惠的金额
     */
    private long joinDisTotalAmt;

    /**
     * 货品本身的优惠金额
     */
    private long fixedTotalAmt;

    /**
     * 本次优惠金额
     */
    private long currentDisAmt;

    public long getCurrentDisAmt() {
        return currentDisAmt;
    }

    public void setCurrentDisAmt(long currentDisAmt) {
        this.currentDisAmt = currentDisAmt;
    }

    public long getFixedTotalAmt() {
        return fixedTotalAmt;
    }

    public void setFixedTotalAmt(long fixedTotalAmt) {
        this.fixedTotalAmt = fixedTotalAmt;
    }

    public long getJoinDisTotalAmt() {
        return joinDisTotalAmt;
    }

    public void setJoinDisTotalAmt(long joinDisTotalAmt) {
        this.joinDisTotalAmt = joinDisTotalAmt;
    }

    public long getNoJoinDisTotalAmt() {
        return noJoinDisTotalAmt;
    }

    public void setNoJoinDisTotalAmt(long noJoinDisTotalAmt) {
        this.noJoinDisTotalAmt = noJoinDisTotalAmt;
    }
}
