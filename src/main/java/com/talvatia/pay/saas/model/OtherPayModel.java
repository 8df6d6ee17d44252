/*
 * Plain holder for one payment method's summary: name, type code, count, amount and rate, as
 * public fields with no logic.
 */
package com.talvatia.pay.saas.model;

public class OtherPayModel {

    public String payName;
    public String payType;
    public long totalCount;
    public long totalAmt;
    public double totalRate;
}
