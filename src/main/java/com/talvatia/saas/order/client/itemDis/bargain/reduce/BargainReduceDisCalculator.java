/*
 * Applies a fixed-amount reduction to one order detail's discounted goods price and never lets the
 * result drop below zero.
 */
package com.talvatia.saas.order.client.itemDis.bargain.reduce;

import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.itemDis.bargain.AbstractBargainCalculator;

/**
 * <p> 满钱立减计算器
 */
public class BargainReduceDisCalculator extends AbstractBargainCalculator<BargainReduceDisParamData> {

    @Override
    protected long initGoodsDisPrice(ItemDisDetailData detailData, BargainReduceDisParamData paramData) {
        // Takes the reduction from the detail's current discounted price, so any price already set
        // on the detail is reduced further. For example, 1200 - 300 gives 900.
        long ppPrice = detailData.getGoodsDisPrice() - paramData.getGoodsDisAmt();
        // A reduction larger than the price, such as 500 - 800, returns 0 instead of a negative
        // price.
        if (ppPrice < 0) {
            return 0;
        }
        return ppPrice;
    }
}
