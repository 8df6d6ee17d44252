/*
 * Holds shop order settings as plain fields rather than as a BaseConfig subclass: completion
 * modes, a meal code range, auto order flags for three channels, a refund mark with refundable
 * time options, voice prompts, a rounding mode, call numbering and mini ordering toggles. Each
 * field has a getter and setter. One derived check, isOrderRefundMark, turns the refund mark
 * string into a yes/no answer, and toString renders most fields as text.
 */
package com.talvatia.pay.saas.config.model;

public class ShopConfig {
    /**
     * 订单完成方式：默认：开启
     * <p>
     * 开启：下单后，后台自动完成订单，流程为：下单->完成
     * 关闭：下单后，需要在后台进行烹饪操作，流程为：下单->烹饪->完成
     */
    private boolean autoComplete = true;

    private boolean autoOrderWXMiNi = true;
    /*零售完成方式*/
    private boolean cashierAutoComplete = true;
    /**
     * 取餐码：取餐码起始位置：为1
     */
    private int mealCodeStart = 1;
    /**
     * 取餐码：取餐码结束位置（起始位置-结束位置 共计这么多）：为999
     */
    private int mealCodeEnd = 999;

    /*美团外卖*/
    private boolean autoOrderMT = true;
    /*饿了么*/
    private boolean autoOrderELM = true;
    /**
     * 结账方式（扫码收款、快速收款）是否需
     * 短信验证码
     */
    private boolean fetchGoodsNeedSms = true;


    @Override
    public String toString() {
        // Covers every field up to chooseCashier but leaves out fetchGoodsNeedSms and
        // searchProductCanContine, so those two never appear in this text; a null orderRefundMark
        // or refundableTimeValues prints as null inside the quotes.
        return "ShopConfig{" +
                "autoComplete=" + autoComplete +
                ", cashierAutoComplete=" + cashierAutoComplete +
                ", mealCodeStart=" + mealCodeStart +
                ", mealCodeEnd=" + mealCodeEnd +
                ", autoOrderWXMiNi=" + autoOrderWXMiNi +
                ", autoOrderMT=" + autoOrderMT +
                ", autoOrderELM=" + autoOrderELM +
                ", orderRefundMark='" + orderRefundMark + '\'' +
                ", refundableTimeValues='" + refundableTimeValues + '\'' +
                ", moneyVoicePlay=" + moneyVoicePlay +
                ", newOrderVoicePlay=" + newOrderVoicePlay +
                ", zeroWipingMethod='" + zeroWipingMethod + '\'' +
                ", autoCallNum=" + autoCallNum +
                ", miniEatInState=" + miniEatInState +
                ", miniTakeOut=" + miniTakeOut +
                ", chooseCashier=" + chooseCashier +
                '}';
    }

    public boolean isAutoOrderELM() {
        return autoOrderELM;
    }

    public void setAutoOrderELM(boolean autoOrderELM) {
        this.autoOrderELM = autoOrderELM;
    }

    public boolean isAutoOrderMT() {
        return autoOrderMT;
    }

    public void setAutoOrderMT(boolean autoOrderMT) {
        this.autoOrderMT = autoOrderMT;
    }

    public boolean isAutoOrderWXMiNi() {
        return autoOrderWXMiNi;
    }

    public void setAutoOrderWXMiNi(boolean autoOrderWXMiNi) {
        this.autoOrderWXMiNi = autoOrderWXMiNi;
    }

    /**
     * Declared without a default, so it is null until setOrderRefundMark runs; isOrderRefundMark
     * treats that null as enabled.
     */
    private String orderRefundMark;

    /**
     * 可以退款的时间可选项，逗号分割
     */
    private String refundableTimeValues;

    /**
     * True for any value other than the exact string "00": "01" gives true, "00" gives false, and
     * null gives true because "00".equals(null) is false, so no null check is needed.
     */
    public boolean isOrderRefundMark() {
        return !"00".equals(orderRefundMark);
    }

    /**
     * Returns the raw mark, possibly null, for callers that need the code itself rather than the
     * yes/no view above.
     */
    public String getOrderRefundMark() {
        return orderRefundMark;
    }

    public void setOrderRefundMark(String orderRefundMark) {
        this.orderRefundMark = orderRefundMark;
    }

    /**
     * 金额语音播报
     */
    private boolean moneyVoicePlay = true;
    /**
     * 收到新订单语音播报
     */
    private boolean newOrderVoicePlay = true;

    /**
     * 抹零方式
     * <p>
     * 01-角，00-分
     */
    private String zeroWipingMethod = "00";
    /*机器分配零售叫号 = 0,机器默认不叫号，混合分配 = 1*/
    private int autoCallNum;
    /**
     * These three flags have no initializer, so they start false, and autoCallNum above starts at
     * 0, unlike the voice and autoOrder flags that default to true.
     */
    private boolean miniEatInState;
    private boolean miniTakeOut;
    private boolean chooseCashier;

    public boolean isMoneyVoicePlay() {
        return moneyVoicePlay;
    }

    public void setMoneyVoicePlay(boolean moneyVoicePlay) {
        this.moneyVoicePlay = moneyVoicePlay;
    }

    public boolean isNewOrderVoicePlay() {
        return newOrderVoicePlay;
    }

    public void setNewOrderVoicePlay(boolean newOrderVoicePlay) {
        this.newOrderVoicePlay = newOrderVoicePlay;
    }

    public boolean isAutoComplete() {
        return autoComplete;
    }

    public void setAutoComplete(boolean autoComplete) {
        this.autoComplete = autoComplete;
    }

    /**
     * Start and end are stored independently, with no check that start is at most end; the
     * defaults span 1 to 999.
     */
    public int getMealCodeStart() {
        return mealCodeStart;
    }

    public void setMealCodeStart(int mealCodeStart) {
        this.mealCodeStart = mealCodeStart;
    }

    public int getMealCodeEnd() {
        return mealCodeEnd;
    }

    public void setMealCodeEnd(int mealCodeEnd) {
        this.mealCodeEnd = mealCodeEnd;
    }

    public boolean isCashierAutoComplete() {
        return cashierAutoComplete;
    }

    public void setCashierAutoComplete(boolean cashierAutoComplete) {
        this.cashierAutoComplete = cashierAutoComplete;
    }

    public String getZeroWipingMethod() {
        return zeroWipingMethod;
    }

    /**
     * Stored as given without checking against the codes listed at the field, so null or any other
     * string can be set.
     */
    public void setZeroWipingMethod(String zeroWipingMethod) {
        this.zeroWipingMethod = zeroWipingMethod;
    }

    public int getAutoCallNum() {
        return autoCallNum;
    }

    public void setAutoCallNum(int autoCallNum) {
        this.autoCallNum = autoCallNum;
    }

    public boolean isMiniEatInState() {
        return miniEatInState;
    }

    public void setMiniEatInState(boolean miniEatInState) {
        this.miniEatInState = miniEatInState;
    }

    public boolean isMiniTakeOut() {
        return miniTakeOut;
    }

    public void setMiniTakeOut(boolean miniTakeOut) {
        this.miniTakeOut = miniTakeOut;
    }

    public boolean isChooseCashier() {
        return chooseCashier;
    }

    public void setChooseCashier(boolean chooseCashier) {
        this.chooseCashier = chooseCashier;
    }

    public String getRefundableTimeValues() {
        return refundableTimeValues;
    }

    /**
     * Stores the comma-separated option list unparsed; the field is null until set, and splitting
     * it is left to callers.
     */
    public void setRefundableTimeValues(String refundableTimeValues) {
        this.refundableTimeValues = refundableTimeValues;
    }

    public boolean isFetchGoodsNeedSms() {
        return fetchGoodsNeedSms;
    }

    public void setFetchGoodsNeedSms(boolean fetchGoodsNeedSms) {
        this.fetchGoodsNeedSms = fetchGoodsNeedSms;
    }

    /*是否自动累加重复商品数量*/
    private boolean searchProductCanContine = false;

    /**
     * Starts false, so unlike most flags in this class it has to be turned on explicitly.
     */
    public boolean isSearchProductCanContine() {
        return searchProductCanContine;
    }

    public void setSearchProductCanContine(boolean searchProductCanContine) {
        this.searchProductCanContine = searchProductCanContine;
    }
}
