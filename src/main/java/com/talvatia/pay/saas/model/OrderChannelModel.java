/*
 * Holds sales totals for one order channel, keyed by a channel code, with order count, two
 * discount totals, received amount and average amount kept as longs.
 */
package com.talvatia.pay.saas.model;

import com.google.gson.annotations.Expose;

/**
 * 渠道销售
 */

public class OrderChannelModel {
    /**
     * String codes of the kind channelType holds, with the broad EATIN and TAKEOUT groups beside
     * specific sources. Expose with both flags false keeps these out of Gson output and input when
     * Gson is set to honor Expose.
     */
    @Expose(serialize = false, deserialize = false)
    public static final String EATIN = "EATIN";//堂吃所有方式
    @Expose(serialize = false, deserialize = false)
    public static final String TAKEOUT = "TAKEOUT";//外卖所有方式

    @Expose(serialize = false, deserialize = false)
    public static final String EATIN_CASHIER = "EATIN_CASHIER"; //收银台
    @Expose(serialize = false, deserialize = false)
    public static final String EATIN_SCTE = "EATIN_SCTE"; //扫码点餐
    @Expose(serialize = false, deserialize = false)
    public static final String TAKEOUT_SCTE = "TAKEOUT_SCTE"; //扫码外卖，叫号取餐等

    @Expose(serialize = false, deserialize = false)
    public static final String TAKEOUT_MEITUAN = "TAKEOUT_MEITUAN"; //美团外卖
    @Expose(serialize = false, deserialize = false)
    public static final String TAKEOUT_ELEME = "TAKEOUT_ELEME"; //饿了么外卖



    /**
     * 渠道类型
     * TAKEOUT_MEITUAN  美团外卖
     * TAKEOUT_ELEME    饿了么外卖
     */
    private String channelType;


    /**
     * 渠道名称
     * 饿了么外卖
     */
    private String channelName;


    /**
     * 订单总数
     */
    private long totalCount;

    /**
     * 使用雅特优惠总额
     */
    private long totalOrderDisAmt;

    /**
     * 实收金额
     */
    private long totalReceivedAmt;

    /**
     * 平均金额
     */
    private long avgOrderAmt;

    /**
     * 优惠金额
     */
    private long totalDiscountAmt;


    /**
     * Returns the stored code as set; nothing ties it to the constants above.
     */
    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public long getTotalCount() {
        return totalCount;
    }

    /**
     * Setters take an int and widen it to the long field, so values beyond the int range cannot be
     * passed in, while getters return long.
     */
    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public long getTotalOrderDisAmt() {
        return totalOrderDisAmt;
    }

    public void setTotalOrderDisAmt(int totalOrderDisAmt) {
        this.totalOrderDisAmt = totalOrderDisAmt;
    }

    public long getTotalReceivedAmt() {
        return totalReceivedAmt;
    }

    public void setTotalReceivedAmt(int totalReceivedAmt) {
        this.totalReceivedAmt = totalReceivedAmt;
    }

    /**
     * Stored as received; the class does not compute it from the count and the received amount.
     */
    public long getAvgOrderAmt() {
        return avgOrderAmt;
    }

    public void setAvgOrderAmt(int avgOrderAmt) {
        this.avgOrderAmt = avgOrderAmt;
    }

    public long getTotalDiscountAmt() {
        return totalDiscountAmt;
    }

    public void setTotalDiscountAmt(int totalDiscountAmt) {
        this.totalDiscountAmt = totalDiscountAmt;
    }
}
