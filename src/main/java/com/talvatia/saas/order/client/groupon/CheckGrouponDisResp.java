/*
 * Serializable result of a groupon discount-limit check: a flag saying whether the limit is
 * exceeded, a description, a failure code, and several long amounts (the order total is documented
 * in fen) for the order total, the usable groupon amount, a partial cap and the fixed-price
 * amount. The shown code only stores and returns these values and validates nothing.
 */
package com.talvatia.saas.order.client.groupon;

import java.io.Serializable;

public class CheckGrouponDisResp implements Serializable {

    /**
     * 超限提示
     */
    private boolean overDis;
    /**
     * 超限提示
     */
    private String desc;
    /**
     * 失败码，返回成功时，为空
     */
    private String code;
    /**
     * 订单时计算总金额分
     */
    private long orderPayAmt;
    /**
     * 券整体能用最大金额
     */
    private long grouponAmt;
    /**
     * 限制部分券整体最大能用金额
     */
    private long maxDisAmt;
    /**
     * 锁价金额
     */
    private long fixedPriceAmt;

    public CheckGrouponDisResp() {

    }

    /**
     * Only overDis is set here; desc and code stay null and every amount stays 0 until its setter
     * is called.
     */
    public CheckGrouponDisResp(boolean overDis) {
        this.overDis = overDis;
    }

    public boolean isOverDis() {
        return overDis;
    }

    public void setOverDis(boolean overDis) {
        this.overDis = overDis;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public long getOrderPayAmt() {
        return orderPayAmt;
    }

    public void setOrderPayAmt(long orderPayAmt) {
        this.orderPayAmt = orderPayAmt;
    }

    public long getGrouponAmt() {
        return grouponAmt;
    }

    public void setGrouponAmt(long grouponAmt) {
        this.grouponAmt = grouponAmt;
    }

    public long getMaxDisAmt() {
        return maxDisAmt;
    }

    public void setMaxDisAmt(long maxDisAmt) {
        this.maxDisAmt = maxDisAmt;
    }

    public long getFixedPriceAmt() {
        return fixedPriceAmt;
    }

    public void setFixedPriceAmt(long fixedPriceAmt) {
        this.fixedPriceAmt = fixedPriceAmt;
    }
}
