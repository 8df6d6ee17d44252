/*
 * Reports a sell-out flag for a set of goods ids under MessageType.UPDATE_SELL_OUT_PRODUCT.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;

import java.util.ArrayList;
import java.util.List;

public class ProductSellStatusMessage extends BaseMessage {

    public List<Long> goodIds = new ArrayList<>();//商品id
    public String sellOut = "0";//是否售卖 1:售卖 0:不售卖

    public ProductSellStatusMessage(List<Long> goodIds, String sellOut){
        super(MessageType.UPDATE_SELL_OUT_PRODUCT);
        // Copies the ids into its own list, so later edits to the caller's list don't reach
        // receivers; a null list throws NullPointerException.
        this.goodIds.clear();
        this.goodIds.addAll(goodIds);
        this.sellOut = sellOut;
    }
}
