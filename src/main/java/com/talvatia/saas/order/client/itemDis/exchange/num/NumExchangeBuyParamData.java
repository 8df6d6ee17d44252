/*
 * Parameters of the quantity-threshold exchange purchase, which only supplies its own type code.
 */
package com.talvatia.saas.order.client.itemDis.exchange.num;

import com.talvatia.saas.order.client.itemDis.exchange.AbstractExchangeBuyParamData;

/**
 * 满指定数量换购
 */
public class NumExchangeBuyParamData extends AbstractExchangeBuyParamData {

    @Override
    public String getPromotionType() {
        // The calculator copies this fixed type code onto the activity data.
        return "17";
    }
}
