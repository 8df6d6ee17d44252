/*
 * Response wrapper for one GiftInfo, created empty so getGiftInfo returns non-null until a caller
 * sets null.
 */
package com.talvatia.saas.order.client.data.resp;

import com.talvatia.saas.order.client.data.GiftInfo;

public class BuyGiftRsp {

    private GiftInfo giftInfo = new GiftInfo();

    public GiftInfo getGiftInfo() {
        return giftInfo;
    }

    public void setGiftInfo(GiftInfo giftInfo) {
        this.giftInfo = giftInfo;
    }
}
