/*
 * Plain public holder for a card name with its total amount and trade count.
 */
package com.talvatia.pay.saas.model;

public class TimeCardModel {
    public String cardName;
    //总消费金额
    public long tradeAmt;
    public int tradeCount;
}
