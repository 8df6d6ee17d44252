/*
 * Per-tax-rate totals for a cashier's shift: the rate's type, id and name, plus the number of
 * orders and the received amount as long values. Nothing is parsed here, so every field stays null
 * or 0 until its setter runs, and the fields are reached only through plain getters and setters.
 */
package com.talvatia.pay.saas.model;

public class ShiftTaxInfoModel extends BaseModel {

    private String taxType;

    private long taxTypeId;//税率id

    private String taxTypeName;


    //税率下收银员下订单数
    private long taxCount;

    //税率下收银员下实收金额
    private long totalTaxAmount;

    public String getTaxType() {
        return taxType;
    }

    public void setTaxType(String taxType) {
        this.taxType = taxType;
    }

    public long getTaxTypeId() {
        return taxTypeId;
    }

    public void setTaxTypeId(long taxTypeId) {
        this.taxTypeId = taxTypeId;
    }

    public String getTaxTypeName() {
        return taxTypeName;
    }

    public void setTaxTypeName(String taxTypeName) {
        this.taxTypeName = taxTypeName;
    }

    public long getTaxCount() {
        return taxCount;
    }

    public void setTaxCount(long taxCount) {
        this.taxCount = taxCount;
    }

    public long getTotalTaxAmount() {
        return totalTaxAmount;
    }

    public void setTotalTaxAmount(long totalTaxAmount) {
        this.totalTaxAmount = totalTaxAmount;
    }
}
