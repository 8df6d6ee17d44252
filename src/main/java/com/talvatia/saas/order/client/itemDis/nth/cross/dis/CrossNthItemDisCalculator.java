/*
 * Cross-goods Nth-item promotion that prices each selected unit from its own unit price combined
 * with the configured goodsDiscount through MathUtil.multiplyNoScale.
 */
package com.talvatia.saas.order.client.itemDis.nth.cross.dis;

import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.itemDis.nth.cross.AbstractCrossNthCalculator;
import com.talvatia.saas.order.client.util.MathUtil;

public class CrossNthItemDisCalculator extends AbstractCrossNthCalculator<CrossNthItemDisParamData> {

    @Override
    public long initGoodsDisPrice(ItemDisDetailData detailData, CrossNthItemDisParamData nthItemDisParamData) {
        // The unit price and the discount are boxed for the helper, and the result is narrowed to
        // long.
        return MathUtil.multiplyNoScale(Long.valueOf(detailData.getGoodsPrice()), Double.valueOf(nthItemDisParamData.getGoodsDiscount()))
                .longValue();
    }
}
