/*
 * A serializable record for one surcharge line. It holds the line and goods identifiers, the goods
 * name and quantity, three long amounts, and the surcharge id and type. Each field is reached
 * through a plain getter and setter with no checks.
 */
package com.talvatia.saas.order.client.surcharge.model;

import java.io.Serializable;

public class SurchargeDetailInfo implements Serializable {

    /**
     * A fixed serialization id keeps older serialized instances readable after compatible field
     * changes. Changing it makes them fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private long detailNo;
    private String thirdDetailNo;
    private long goodsId;
    private String goodsName;
    private long surchargeAmt;
    private long orgSurchargeAmt;
    private long disSurchargeAmt;
    /**
     * A double, so the quantity can be fractional.
     */
    private double goodsNumber;
    /**
     * Boxed, so it reads null until set, while the primitive id fields read 0.
     */
    private Long surchargeId;
    private String surchargeType;

    public long getDetailNo() {
        return detailNo;
    }

    public void setDetailNo(long detailNo) {
        this.detailNo = detailNo;
    }

    public String getThirdDetailNo() {
        return thirdDetailNo;
    }

    public void setThirdDetailNo(String thirdDetailNo) {
        this.thirdDetailNo = thirdDetailNo;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public long getSurchargeAmt() {
        return surchargeAmt;
    }

    public void setSurchargeAmt(long surchargeAmt) {
        this.surchargeAmt = surchargeAmt;
    }

    public long getOrgSurchargeAmt() {
        return orgSurchargeAmt;
    }

    public void setOrgSurchargeAmt(long orgSurchargeAmt) {
        this.orgSurchargeAmt = orgSurchargeAmt;
    }

    public long getDisSurchargeAmt() {
        return disSurchargeAmt;
    }

    public void setDisSurchargeAmt(long disSurchargeAmt) {
        this.disSurchargeAmt = disSurchargeAmt;
    }

    public double getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(double goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public Long getSurchargeId() {
        return surchargeId;
    }

    public void setSurchargeId(Long surchargeId) {
        this.surchargeId = surchargeId;
    }

    public String getSurchargeType() {
        return surchargeType;
    }

    public void setSurchargeType(String surchargeType) {
        this.surchargeType = surchargeType;
    }
}
