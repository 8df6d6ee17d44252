package com.talvatia.pay.saas.model;

/**
 * 积分抵现model
 */

public class ManualDisModel {

    /**
     * 手动折扣后金额
     */
    public long orderAmt;

    /**
     * 可使用积分抵扣的金额
     */
    public long noDisAmt;

    /**
     * 总抵扣金额
     */
    public long disAmt;

    /**
     * 总抵扣积分
     */
    public double disNum;

}
