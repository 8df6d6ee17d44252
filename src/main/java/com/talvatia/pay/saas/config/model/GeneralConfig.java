/*
 * Keeps general sales settings in memory: money symbol and decimal places, a notify interval, a
 * product notify flag with its day count, whole-order and rate discounts, payment toggles, and two
 * discount-limit sets. Each limit set pairs two enable flags with a long limit value and a double
 * lowest value; one set is plain and one is prefixed single, and both are read through get-style
 * accessors. Each field starts with the default written beside it and changes only through its
 * setter, with no range or null checks. The BaseConfig load and save hooks are overridden with
 * empty bodies.
 */
package com.talvatia.pay.saas.config.model;

public class GeneralConfig extends BaseConfig {
    /**
     * Defaults to the fullwidth ￥ sign; setMoneySymbol stores any string, null included.
     */
    private String moneySymbol = "￥";
    /**
     * Defaults to 2; zero and negative counts are stored as given.
     */
    private int decimalAfterCount = 2;
    /**
     * Starts at -1, as productInvailNotifyDay does below; no setter here rejects -1 or other
     * negatives.
     */
    private int notifySpaceSecond = -1;

    private boolean productInvailNotify = false;
    private int productInvailNotifyDay = -1;

    private double totalDeviation = 0.00d;//整单折扣
    private double discountDeviation = 1d;//折扣率

    private boolean showSuctionCode;//是否显示收款码
    private boolean isRetailAutoPay;//零售快捷支付 是否自动选择支付

    private boolean openQuickPay;
    private boolean lowestState;
    private boolean limitState;
    /**
     * Plain limit pair: limitDis is a long defaulting to 0 and lowestDis a double defaulting to
     * 1.0, the same defaults the single-prefixed pair uses.
     */
    private long limitDis = 0;
    private double lowestDis = 1.0;
    private boolean singleLowestState;
    private boolean singleLimitState;
    private long singleLimitDis = 0;//默认0金额
    private double singleLowestDis = 1.0;//1 折

    public boolean getSingleLowestState() {
        return singleLowestState;
    }

    public void setSingleLowestState(boolean singleLowestState) {
        this.singleLowestState = singleLowestState;
    }

    public boolean getSingleLimitState() {
        return singleLimitState;
    }

    public void setSingleLimitState(boolean singleLimitState) {
        this.singleLimitState = singleLimitState;
    }

    public long getSingleLimitDis() {
        return singleLimitDis;
    }

    public void setSingleLimitDis(long singleLimitDis) {
        this.singleLimitDis = singleLimitDis;
    }

    public double getSingleLowestDis() {
        return singleLowestDis;
    }

    public void setSingleLowestDis(double singleLowestDis) {
        this.singleLowestDis = singleLowestDis;
    }

    public boolean getLowestState() {
        return lowestState;
    }

    public void setLowestState(boolean lowestState) {
        this.lowestState = lowestState;
    }

    public boolean getLimitState() {
        return limitState;
    }

    public void setLimitState(boolean limitState) {
        this.limitState = limitState;
    }

    public long getLimitDis() {
        return limitDis;
    }

    public void setLimitDis(long limitDis) {
        this.limitDis = limitDis;
    }

    public double getLowestDis() {
        return lowestDis;
    }

    public void setLowestDis(double lowestDis) {
        this.lowestDis = lowestDis;
    }

    public String getMoneySymbol() {
        return moneySymbol;
    }

    public void setMoneySymbol(String moneySymbol) {
        this.moneySymbol = moneySymbol;
    }

    public int getDecimalAfterCount() {
        return decimalAfterCount;
    }

    public void setDecimalAfterCount(int decimalAfterCount) {
        this.decimalAfterCount = decimalAfterCount;
    }

    public int getNotifySpaceSecond() {
        return notifySpaceSecond;
    }

    public void setNotifySpaceSecond(int notifySpaceSecond) {
        this.notifySpaceSecond = notifySpaceSecond;
    }

    public boolean isProductInvailNotify() {
        return productInvailNotify;
    }

    public void setProductInvailNotify(boolean productInvailNotify) {
        this.productInvailNotify = productInvailNotify;
    }

    public int getProductInvailNotifyDay() {
        return productInvailNotifyDay;
    }

    public void setProductInvailNotifyDay(int productInvailNotifyDay) {
        this.productInvailNotifyDay = productInvailNotifyDay;
    }

    public double getTotalDeviation() {
        return totalDeviation;
    }

    public void setTotalDeviation(double totalDeviation) {
        this.totalDeviation = totalDeviation;
    }

    public double getDiscountDeviation() {
        return discountDeviation;
    }

    public void setDiscountDeviation(double discountDeviation) {
        this.discountDeviation = discountDeviation;
    }

    /**
     * Read-only from this class: no method here assigns isRetailAutoPay, so it reports the field's
     * default false unless it is set another way.
     */
    public boolean isRetailAutoPay() {
        return isRetailAutoPay;
    }

    /**
     * 配置信息
     */
    @Override
    protected void loadConfig() {
    }

    @Override
    protected void saveCofnig() {

    }
}
