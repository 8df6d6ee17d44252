/*
 * Declares the print fields of the shift-change ticket template and its type code "09". The first
 * reset creates the field map and fills it with 21 PrintField keys covering sales, refund and
 * statistics values; later resets reuse the map and call changeAll(true).
 */
package com.talvatia.pay.saas.template;

import java.util.HashMap;

public class TemplateTicketShiftChange extends BaseTemplate {
    @Override
    protected void reset() {
        // Fields are registered only while fieldMap is still null, so repeated resets never add
        // keys again through this branch.
        if (fieldMap == null) {
            fieldMap = new HashMap<>(15);
            addField(new PrintField("shopName"));
            addField(new PrintField("invoiceName"));
            addField(new PrintField("cashierId"));
            addField(new PrintField("appSn"));
            addField(new PrintField("loginTime"));
            addField(new PrintField("logoutTime"));
            addField(new PrintField("orderAmt"));
            addField(new PrintField("realAmt"));
            addField(new PrintField("guestsCount"));
            addField(new PrintField("guestsAvgAmt"));
            addField(new PrintField("netSalesCnt"));
            addField(new PrintField("netSalesAmt"));
            addField(new PrintField("salesRatio"));
            addField(new PrintField("couponAmt"));
            addField(new PrintField("rechargeAmt"));
            addField(new PrintField("refund"));
            addField(new PrintField("groupStatistics"));
            addField(new PrintField("feeAmt"));
            addField(new PrintField("refundAmt"));
            addField(new PrintField("tableStatistics"));
            addField(new PrintField("commodity"));
        } else {
            changeAll(true);
        }
    }

    @Override
    public String getType() {
        return TemplateType.TICKET_SHIFT_CHANGE;
    }
}
