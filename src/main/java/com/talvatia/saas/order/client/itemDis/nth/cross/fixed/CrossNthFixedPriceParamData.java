/*
 * Parameters for the cross-goods Nth-item fixed-price promotion: adds the special amount each
 * selected unit sells at and reports promotion type "16".
 */
package com.talvatia.saas.order.client.itemDis.nth.cross.fixed;

import com.talvatia.saas.order.client.itemDis.nth.cross.AbstractCrossNthParamData;

public class CrossNthFixedPriceParamData extends AbstractCrossNthParamData {
    /**
     * 商品特价分，之后N份商品特价出售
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
        return "16";
    }
}
