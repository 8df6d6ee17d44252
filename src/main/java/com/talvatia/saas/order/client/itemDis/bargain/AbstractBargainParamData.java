/*
 * Common parameters read by AbstractBargainCalculator: the start quantity checked in
 * needCalculate, and the cashier-limit flag and count that cap how many units calculate prices.
 */
package com.talvatia.saas.order.client.itemDis.bargain;

import com.talvatia.saas.order.client.itemDis.ItemDisBaseParam;

/**
 * @Description: 特价公共数据
 */
public abstract class AbstractBargainParamData extends ItemDisBaseParam {

    /**
     * 启动数量
     */
    private double disStartNumber;
    /**
     * 是否启动收银员权限
     */
    private boolean openCashierLimit;
    /**
     * 允许收银员允许优惠的次数
     */
    private int cashierLimitTimes;

    public double getDisStartNumber() {
        return disStartNumber;
    }

    public void setDisStartNumber(double disStartNumber) {
        this.disStartNumber = disStartNumber;
    }

    /**
     * Both boolean accessors return the same flag; the calculator calls this "is" form.
     */
    public boolean isOpenCashierLimit() {
        return openCashierLimit;
    }

    public boolean getOpenCashierLimit() {
        return openCashierLimit;
    }

    public void setOpenCashierLimit(boolean openCashierLimit) {
        this.openCashierLimit = openCashierLimit;
    }

    /**
     * The count is an int here, and the calculator widens it to long for its running remainder.
     */
    public int getCashierLimitTimes() {
        return cashierLimitTimes;
    }

    public void setCashierLimitTimes(int cashierLimitTimes) {
        this.cashierLimitTimes = cashierLimitTimes;
    }
}
