/*
 * Holds one table service-fee record: identifiers linking it to an order line, merchant and shop,
 * a fee rule reference, three durations in minutes and the billing start time. Each field has a
 * plain getter and setter, and nothing here validates or derives a value. The long identifiers
 * read 0 when never set, while the boxed Integer fields stay null so that absence can be told
 * apart from zero.
 */
package com.talvatia.pay.saas.model;

public class TableServiceFeeModel {
    /**
     * Primitive long, so a record built without setId reads 0 rather than null.
     */
    private long id;
    private long detailNo;
    private long orderNo;
    private String mchntCd;
    private long shopId;

    /** 收费规则ID */
    private Integer ruleId;
    /** 待付款时长，分钟 */
    private Integer pendingPaymentDurationMinutes;
    /** 已付款时长，分钟 */
    private Integer paidDurationMinutes;
    /** 预计消费时长，分钟 */
    private Integer estimatedConsumptionDurationMinutes;

    /** 开始计费时间 */
    private String startBillingTime;

    /**
     * Stored and returned exactly as set; no method here changes it, so any increment has to
     * happen in the caller.
     */
    private long version;

    /**
     * Kept as plain text exactly as given; no time format is parsed or checked here.
     */
    public String getStartBillingTime() {
        return startBillingTime;
    }

    public void setStartBillingTime(String startBillingTime) {
        this.startBillingTime = startBillingTime;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getDetailNo() {
        return detailNo;
    }

    public void setDetailNo(long detailNo) {
        this.detailNo = detailNo;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public String getMchntCd() {
        return mchntCd;
    }

    public void setMchntCd(String mchntCd) {
        this.mchntCd = mchntCd;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public Integer getRuleId() {
        return ruleId;
    }

    public void setRuleId(Integer ruleId) {
        this.ruleId = ruleId;
    }

    /**
     * May return null when never set; unboxing the result into an int would then throw
     * NullPointerException, and the same holds for the other Integer getters.
     */
    public Integer getPendingPaymentDurationMinutes() {
        return pendingPaymentDurationMinutes;
    }

    public void setPendingPaymentDurationMinutes(Integer pendingPaymentDurationMinutes) {
        this.pendingPaymentDurationMinutes = pendingPaymentDurationMinutes;
    }

    public Integer getPaidDurationMinutes() {
        return paidDurationMinutes;
    }

    public void setPaidDurationMinutes(Integer paidDurationMinutes) {
        this.paidDurationMinutes = paidDurationMinutes;
    }

    public Integer getEstimatedConsumptionDurationMinutes() {
        return estimatedConsumptionDurationMinutes;
    }

    public void setEstimatedConsumptionDurationMinutes(Integer estimatedConsumptionDurationMinutes) {
        this.estimatedConsumptionDurationMinutes = estimatedConsumptionDurationMinutes;
    }

    public long getVersion() {
        return version;
    }

    public void setVersion(long version) {
        this.version = version;
    }

}
