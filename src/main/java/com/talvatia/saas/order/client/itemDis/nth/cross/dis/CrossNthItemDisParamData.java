/*
 * Parameters for the cross-goods Nth-item percentage-style promotion: adds the discount factor
 * applied to each selected unit's price and reports promotion type "07".
 */
package com.talvatia.saas.order.client.itemDis.nth.cross.dis;

import com.talvatia.saas.order.client.itemDis.nth.cross.AbstractCrossNthParamData;

public class CrossNthItemDisParamData extends AbstractCrossNthParamData {

    /**
     * 商品折扣，之后的N份商品都按此折扣出售。
     */
    private double goodsDiscount;

    public double getGoodsDiscount() {
        return goodsDiscount;
    }

    public void setGoodsDiscount(double goodsDiscount) {
        this.goodsDiscount = goodsDiscount;
    }

    @Override
    public String getPromotionType() {
        return "07";
    }
}
