/*
 * Lists the named print fields of the refund ticket template and reports its type code. The first
 * reset builds the field map with one PrintField per key; any later reset keeps the existing map
 * and calls changeAll(true) instead of adding the fields again.
 */
package com.talvatia.pay.saas.template;

import java.util.HashMap;

public class TemplateTicketRefund extends BaseTemplate {

    @Override
    protected void reset() {
        // A null map marks the first call; 17 fields are then added against an initial capacity
        // hint of 15.
        if(fieldMap ==null){
            fieldMap = new HashMap<>(15);
            addField(new PrintField("invoiceName"));
            addField(new PrintField("shopName"));
            addField(new PrintField("tableName"));
            addField(new PrintField("orderNo"));
            addField(new PrintField("guestsCount"));
            addField(new PrintField("userMemo"));
            addField(new PrintField("goodsName"));
            addField(new PrintField("goodsNumber"));
            addField(new PrintField("dishUserMemo"));
            addField(new PrintField("dishCancelReason"));
            addField(new PrintField("openTableTm"));
            addField(new PrintField("crtTm"));
            addField(new PrintField("cashierId"));
            addField(new PrintField("isShowGroupName"));
            addField(new PrintField("printerName"));
            addField(new PrintField("goodsUnitPrice"));
            addField(new PrintField("orderType"));
        }else{
            changeAll(true);
        }
    }

    @Override
    public String getType() {
        return TemplateType.TICKET_REFUND;
    }
}
