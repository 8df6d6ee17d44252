/*
 * Parameters for the per-goods Nth-item discount: reuses the cross discount fields and reports
 * promotion type "01".
 */
package com.talvatia.saas.order.client.itemDis.nth;

import com.talvatia.saas.order.client.itemDis.nth.cross.dis.CrossNthItemDisParamData;

public class NthItemDisParamData extends CrossNthItemDisParamData {

    @Override
    public String getPromotionType() {
        return "01";
    }
}
