/*
 * Holds one product batch on top of what KeyValueModel provides: batch number, current quantity,
 * shelf-life and production dates, and the product id, all set and read through plain accessors.
 */
package com.talvatia.pay.saas.model;

/**
 * 时间批次notebook关联商品对象
 */

public class GoodsBatchModel extends KeyValueModel {
    private String batchSsn;//批号
    /**
     * Held as a double, so a fractional stock such as 2.5 is kept exactly as given.
     */
    private double curCount;///当前数量
    private String dueDate;//保质期
    private String proDate;//生产日期
    private long goodsId;//商品id

    public String getBatchSsn() {
        return batchSsn;
    }

    public void setBatchSsn(String batchSsn) {
        this.batchSsn = batchSsn;
    }

    public double getCurCount() {
        return curCount;
    }

    public void setCurCount(double curCount) {
        this.curCount = curCount;
    }

    public String getDueDate() {
        return dueDate;
    }

    public String getProDate() {
        return proDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }
}
