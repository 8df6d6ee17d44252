package com.talvatia.pay.saas.config.netmodel;

/**
 * 收银机全局折扣限额
 */
public class CashierDis {

    /**
     * Whole-order fields have no defaults and stay null until set. The per-item fields below start
     * at "0" and "00", so they read as zero and disabled when they are never set.
     */
    private Integer limitDis;//整单折扣限额

    private String lowestDis;//整单最低折扣 85.00

    /**
     * Only "01" counts as enabled in hasLimitState. Null, "00" or any other value reads as
     * disabled.
     */
    private String limitState;//是否启用，01，00

    private String lowestState;//最低折扣是否启用，01，00

    //单品折扣限额
    private String singleLowestDis="0";//单品最低折扣 85.00

    /**
     * This is held as a String, while limitDis is an Integer. The adapter parses it with
     * Integer.parseInt before formatting, so it must hold whole digits.
     */
    private String singleLimitDis="0";// 单品折扣限额

    private String singleLowestState="00";//单品最低折扣是否启用，01，00 默认关闭

    private String singleLimitState="00";//单品折扣限额是否启用，01，00 默认关闭

    public String getSingleLowestDis() {
        return singleLowestDis;
    }

    public void setSingleLowestDis(String singleLowestDis) {
        this.singleLowestDis = singleLowestDis;
    }

    public String getSingleLimitDis() {
        return singleLimitDis;
    }

    public void setSingleLimitDis(String singleLimitDis) {
        this.singleLimitDis = singleLimitDis;
    }

    public String getSingleLowestState() {
        return singleLowestState;
    }

    public void setSingleLowestState(String singleLowestState) {
        this.singleLowestState = singleLowestState;
    }

    public String getSingleLimitState() {
        return singleLimitState;
    }

    public void setSingleLimitState(String singleLimitState) {
        this.singleLimitState = singleLimitState;
    }

    public String getLowestDis() {
        return lowestDis;
    }

    public void setLowestDis(String lowestDis) {
        this.lowestDis = lowestDis;
    }
    public Integer getLimitDis() {
        return limitDis;
    }
    public void setLimitDis(Integer limitDis) {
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

    /**
     * Constant-first equals, so a null state returns false instead of throwing.
     */
    public boolean hasLimitState(){
        return "01".equals(limitState);
    }

    public boolean hasLowestState(){
        return "01".equals(lowestState);
    }

    public boolean hasSingleLowestState(){
        return "01".equals(singleLowestState);
    }

    public boolean hasSingleLimitState(){
        return "01".equals(singleLimitState);
    }
}
