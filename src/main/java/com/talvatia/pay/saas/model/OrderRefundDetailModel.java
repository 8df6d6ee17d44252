/*
 * Describes one refunded goods line inside a refund application. parseWithJSON fills it from one
 * JSON array element using the same opt-accessor defaults as its parent, and getType gives it a
 * fixed type value within the PriceModel hierarchy.
 */
package com.talvatia.pay.saas.model;

import org.json.JSONObject;

/**
 * 退单详情
 */
public class OrderRefundDetailModel extends PriceModel {
    private long applyId;
    /**
     * Fractional quantity read with optDouble, which yields NaN rather than 0 when the key is
     * missing or not numeric, so a check such as backNumber > 0 is false in that case.
     */
    private double backNumber;
    private long detailNo;
    private long detailsId;
    private String goodsName;
    private long goodsPayAmt;
    private String mchntCd;
    private long orderNo;
    private long shopId;

    public long getApplyId() {
        return applyId;
    }

    public void setApplyId(long applyId) {
        this.applyId = applyId;
    }

    public double getBackNumber() {
        return backNumber;
    }

    public void setBackNumber(double backNumber) {
        this.backNumber = backNumber;
    }

    public long getDetailNo() {
        return detailNo;
    }

    public void setDetailNo(long detailNo) {
        this.detailNo = detailNo;
    }

    public long getDetailsId() {
        return detailsId;
    }

    public void setDetailsId(long detailsId) {
        this.detailsId = detailsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public long getGoodsPayAmt() {
        return goodsPayAmt;
    }

    public void setGoodsPayAmt(long goodsPayAmt) {
        this.goodsPayAmt = goodsPayAmt;
    }

    public String getMchntCd() {
        return mchntCd;
    }

    public void setMchntCd(String mchntCd) {
        this.mchntCd = mchntCd;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    /**
     * Fields not listed below keep whatever value they had before the call, so a reused instance
     * can carry values over from earlier use.
     */
    public void parseWithJSON(JSONObject jsonObject) {
        applyId = jsonObject.optLong("applyId");
        backNumber = jsonObject.optDouble("backNumber");
        detailNo = jsonObject.optLong("detailNo");
        detailsId = jsonObject.optLong("detailsId");
        goodsName = jsonObject.optString("goodsName");
        goodsPayAmt = jsonObject.optLong("goodsPayAmt");
        orderNo = jsonObject.optLong("orderNo");
        shopId = jsonObject.optLong("shopId");
    }

    /**
     * Returns the constant 3 for every instance, whatever its field values.
     */
    @Override
    public int getType() {
        return 3;
    }
}
