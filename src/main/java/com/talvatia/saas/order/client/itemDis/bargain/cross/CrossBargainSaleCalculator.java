/*
 * Special-price calculator for several goods at once. Each line's price is looked up by its goods
 * id in the parameter's exchange map, while eligibility and the cashier limit are handled by
 * AbstractBargainCalculator.
 */
package com.talvatia.saas.order.client.itemDis.bargain.cross;

import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.itemDis.bargain.AbstractBargainCalculator;

public class CrossBargainSaleCalculator extends AbstractBargainCalculator<CrossBargainSaleParamData> {

    @Override
    protected long initGoodsDisPrice(ItemDisDetailData detailData, CrossBargainSaleParamData paramData) {
        return paramData.getGoodsSalePrice(detailData.getGoodsId());
    }
}
