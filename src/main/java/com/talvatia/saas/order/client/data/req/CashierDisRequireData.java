/*
 * Carries the cashier-side discount that travels in FullOrderDisReq next to the list of
 * unconditional discounts: a name, a fixed amount, a rate, a mode code and an optional floor and
 * per-transaction cap. The floor and the cap each pair with a '1'/'0' state string, so a reader
 * should check the state before trusting the value. Nothing has a default, so the String fields
 * start null and the numeric ones start at zero.
 */
package com.talvatia.saas.order.client.data.req;

import java.io.Serializable;

/**
 * 收银台优惠请求信息
 */
public class CashierDisRequireData implements Serializable {
    /**
     * 优惠信息
     */
    private String disName;
    /**
     * 优惠信息金额（指不使用类型的优惠）
     */
    private long disAmt;
    /**
     * 优惠信息百分比（指打折类型的优惠）
     */
    private double disPrice;
    /**
     * 无条件折扣方式，00：按商品比例，01：按系数
     */
    private String fullOrderDisType;
    /**
     * 设定最低折扣
     */
    private String lowestDis;
    /**
     * 单笔最高优惠
     */
    private long limitDis;
    /**
     * 最低折扣：1 已设置，0：未设置
     */
    private String lowestState;
    /**
     * 单笔最高优惠：1 已设置，0：未设置
     */
    private String limitState;
    
    public String getDisName() {
        return disName;
    }
    public void setDisName(String disName) {
        this.disName = disName;
    }
    public long getDisAmt() {
        return disAmt;
    }
    public void setDisAmt(long disAmt) {
        this.disAmt = disAmt;
    }
    /**
     * Returned as a double, unlike the BigDecimal disPrice in FullOrderDisRequireData, so code
     * comparing the two must convert one side.
     */
    public double getDisPrice() {
        return disPrice;
    }
    public void setDisPrice(double disPrice) {
        this.disPrice = disPrice;
    }
    public String getFullOrderDisType() {
        return fullOrderDisType;
    }
    public void setFullOrderDisType(String fullOrderDisType) {
        this.fullOrderDisType = fullOrderDisType;
    }
    /**
     * The floor is held as a String while the cap is a long; neither is parsed or range-checked
     * here.
     */
    public String getLowestDis() {
        return lowestDis;
    }
    public void setLowestDis(String lowestDis) {
        this.lowestDis = lowestDis;
    }
    /**
     * An unset cap and a cap of 0 both read as 0, which is why limitState exists to say whether it
     * was set.
     */
    public long getLimitDis() {
        return limitDis;
    }
    public void setLimitDis(long limitDis) {
        this.limitDis = limitDis;
    }
    public String getLowestState() {
        return lowestState;
    }
    public void setLowestState(String lowestState) {
        this.lowestState = lowestState;
    }
    public String getLimitState() {
        return limitState;
    }
    public void setLimitState(String limitState) {
        this.limitState = limitState;
    }
}
