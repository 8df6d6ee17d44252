/*
 * Reports a list of goods ids alongside a list of counts under
 * MessageType.UPDATE_LOCAL_PRODUCT_COUNT, plus a limit flag.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;

import java.util.ArrayList;
import java.util.List;

public class ProductCountMessage extends BaseMessage {
    public List<Long> goodIds = new ArrayList<>();
    public List<Double> counts = new ArrayList<>();
    public boolean islimit = false;

    public ProductCountMessage(boolean islimit, List<Long> goodIds, List<Double> list){
        super(MessageType.UPDATE_LOCAL_PRODUCT_COUNT);
        this.islimit = islimit;
        // Stores the caller's lists by reference, replacing the empty defaults; a null argument
        // leaves the field null.
        this.goodIds = goodIds;
        this.counts = list;
    }
    /**
     * Defaults islimit to false.
     */
    public ProductCountMessage(List<Long> goodIds, List<Double> list){
        this(false ,goodIds, list);
    }
}
