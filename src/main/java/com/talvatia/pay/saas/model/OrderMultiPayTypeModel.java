/*
 * Stores how much of one multi-pay order was paid with one pay type. The three-argument
 * constructor fills the order, amount and type and stamps the write time. The no-argument
 * constructor leaves every field at its default, so setters must fill it, including updateTime, or
 * the row looks written at epoch zero.
 */
package com.talvatia.pay.saas.model;

/**
 * Amount already paid with one pay type on a multi-pay order (ObjectBox entity
 * "OrderMultiPayTypeModel", see OrderMultiPayTypeModel_). Rows older than an hour are dropped.
 */
public class OrderMultiPayTypeModel {

    /**
     * Row key of the stored record; it stays 0 until something calls setId.
     */
    private long id;

    private long orderNo;

    /**
     * 该支付方式已付金额（分）
     */
    private long payAmt;

    private String payType;

    /**
     * 写入时间，毫秒
     */
    private long updateTime;

    public OrderMultiPayTypeModel() {
    }

    /**
     * The write time comes from the wall clock at construction, so an age check measures from when
     * this object was created, not from when it was saved.
     */
    public OrderMultiPayTypeModel(long orderNo, long payAmt, String payType) {
        this.orderNo = orderNo;
        this.payAmt = payAmt;
        this.payType = payType;
        this.updateTime = System.currentTimeMillis();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public long getPayAmt() {
        return payAmt;
    }

    /**
     * Amount in fen, for example 1250 for 12.50 yuan.
     */
    public void setPayAmt(long payAmt) {
        this.payAmt = payAmt;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
