/*
 * Cross-goods Nth-item promotion in which every selected unit gets the same fixed special amount
 * from the params, whatever its original price.
 */
package com.talvatia.saas.order.client.itemDis.nth.cross.fixed;

import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.itemDis.nth.cross.AbstractCrossNthCalculator;

public class CrossNthFixedPriceCalculator extends AbstractCrossNthCalculator<CrossNthFixedPriceParamData> {
    @Override
    public long initGoodsDisPrice(ItemDisDetailData detailData, CrossNthFixedPriceParamData nthItemDisParamData) {
        return nthItemDisParamData.getGoodsDisAmt();
    }
}
