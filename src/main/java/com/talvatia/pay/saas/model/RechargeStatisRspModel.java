/*
 * Holds one row of a shift's member recharge summary, one pay type per object, filled through
 * setters.
 */
package com.talvatia.pay.saas.model;

import java.io.Serializable;

/**
 * Member recharges of a shift by pay type: count and amount (fen).
 */
public class RechargeStatisRspModel implements Serializable {

    /**
     * 支付方式名称
     */
    private String payName;

    /**
     * Code of the pay type, paired with the display name in payName.
     */
    private String payType;

    /**
     * 笔数
     */
    private long totalCount;

    /**
     * 金额（分）
     */
    private long totalAmt;

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Total over totalCount recharges in fen; for example, 3 recharges totalling 10000 fen show as
     * 100.00 yuan.
     */
    public long getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(long totalAmt) {
        this.totalAmt = totalAmt;
    }

}
