/*
 * Carries the shop behaviour section of a device config: order acceptance, refund, completion and
 * zeroWipingMethod settings as Strings, a meal code range, autoCallNum and a label print count.
 * NetConfigModel owns one instance, filled by its createDefault through a default Gson. That Gson
 * writes to fields by name and not through these accessors, so the JSON key for the first flag is
 * thirdMtuanAutoOrder whatever the getter is called.
 */
package com.talvatia.pay.saas.config.netmodel;

public class ShopSetInfo {
    /**
     * 是否支持自动接受美团订单
     */
    private String thirdMtuanAutoOrder;

    /**
     * 是否支持自动接受饿了么
     */
    private String thirdEleAutoOrder;

    /**
     * 自动接单开关
     */
    private String autoOrder;

    /**
     * 退款标签
     */
    private String orderRefundMark;


    /**
     * 订单自动完成
     */
    private String autoComplete;

    /**
     * 收银台自动完成
     */
    private String cashierAutoComplete;

    /**
     *  自动抹零方式
     */
    private String zeroWipingMethod;

    /**
     * 取餐码开始号码
     */
    private int mealCodeStart;

    /**
     * 取餐码结束号码
     */
    private int mealCodeEnd;

    /**
     * createDefault sets autoCallNum to 0, which is also what a missing key would give.
     */
    private int autoCallNum;

    /**
     * 标签打印份数
     */
    private long labelPrintCount;

    /**
     * Gson can call this no-argument constructor, so fields start at their Java initial values
     * before JSON keys overwrite them.
     */
    public ShopSetInfo() {
    }

    public long getLabelPrintCount() {
        return labelPrintCount;
    }

    public void setLabelPrintCount(long labelPrintCount) {
        this.labelPrintCount = labelPrintCount;
    }

    /**
     * Reads and writes thirdMtuanAutoOrder under a different name; only the field name matters to
     * Gson.
     */
    public String getAutoOrderMT() {
        return this.thirdMtuanAutoOrder;
    }

    public void setAutoOrderMT(String thirdMtuanAutoOrder) {
        this.thirdMtuanAutoOrder = thirdMtuanAutoOrder;
    }

    public String getThirdEleAutoOrder() {
        return this.thirdEleAutoOrder;
    }


    public void setThirdEleAutoOrder(String thirdEleAutoOrder) {
        this.thirdEleAutoOrder = thirdEleAutoOrder;
    }

    public String getAutoOrder() {
        return this.autoOrder;
    }


    public void setAutoOrder(String autoOrder) {
        this.autoOrder = autoOrder;
    }

    public String getOrderRefundMark() {
        return this.orderRefundMark;
    }


    public void setOrderRefundMark(String orderRefundMark) {
        this.orderRefundMark = orderRefundMark;
    }


    /**
     * Despite the is prefix, returns the stored String unchanged, or null if never set; the same
     * holds for isCashierAutoComplete.
     */
    public String isAutoComplete() {
        return this.autoComplete;
    }


    public void setAutoComplete(String autoComplete) {
        this.autoComplete = autoComplete;
    }

    public String isCashierAutoComplete() {
        return this.cashierAutoComplete;
    }


    public void setCashierAutoComplete(String cashierAutoComplete) {
        this.cashierAutoComplete = cashierAutoComplete;
    }

    /**
     * No check ties start to end; createDefault gives 1 and 999, and a start above the end is
     * stored as given.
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

    public String getZeroWipingMethod() {
        return zeroWipingMethod;
    }

    public void setZeroWipingMethod(String zeroWipingMethod) {
        this.zeroWipingMethod = zeroWipingMethod;
    }

    public int getAutoCallNum() {
        return autoCallNum;
    }

    public void setAutoCallNum(int autoCallNum) {
        this.autoCallNum = autoCallNum;
    }
}
