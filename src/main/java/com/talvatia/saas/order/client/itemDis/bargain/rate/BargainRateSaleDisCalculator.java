/*
 * Supplies the rate bargain's discounted unit price: each eligible detail's unit price is
 * multiplied by the configured goodsDiscount.
 */
package com.talvatia.saas.order.client.itemDis.bargain.rate;

import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.itemDis.bargain.AbstractBargainCalculator;
import com.talvatia.saas.order.client.util.MathUtil;

/**
 * 特价促销 商品折扣率优惠 （指定商品全场9.5折）
 */
public class BargainRateSaleDisCalculator extends AbstractBargainCalculator<BargainRateItemDisParamData> {

    @Override
    protected long initGoodsDisPrice(ItemDisDetailData detail, BargainRateItemDisParamData paramData) {
        // Example: 1999 times 0.95 is 1899.05, and longValue drops the fraction to give 1899.
        return MathUtil.multiplyNoScale(Long.valueOf(detail.getGoodsPrice()), Double.valueOf(paramData.getGoodsDiscount())).longValue();
    }
}
