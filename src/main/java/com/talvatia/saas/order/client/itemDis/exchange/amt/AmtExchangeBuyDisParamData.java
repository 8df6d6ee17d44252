/*
 * Holds the parameters of the amount-threshold exchange purchase, chiefly the start amount that
 * AmtExchangeBuyDisCalculator divides by.
 */
package com.talvatia.saas.order.client.itemDis.exchange.amt;

import com.talvatia.saas.order.client.itemDis.exchange.AbstractExchangeBuyParamData;

/**
 * 满金额换购参数
 *
 */
public class AmtExchangeBuyDisParamData extends AbstractExchangeBuyParamData {
    /**
     * 换购起始金额
     */
    private long goodsDisAmt;

    public long getGoodsDisAmt() {
        return goodsDisAmt;
    }

    public void setGoodsDisAmt(long goodsDisAmt) {
        this.goodsDisAmt = goodsDisAmt;
    }

    @Override
    public String getPromotionType() {
        // This fixed type code is copied onto the activity data by initExchangeBaseInfo.
        return "18";
    }
}
