/*
 * Holds one cashier discount used in a payment: which discount it was, how many times it was
 * applied, its discount amount, face value and actual receipts, and internal and third-party
 * coupon codes. parseWithJSON fills every field from a JSON object, and the accessors expose the
 * values afterwards. Money values are whole numbers held in long, and the class does no arithmetic
 * on them.
 */
package com.talvatia.pay.saas.model;

import org.json.JSONObject;

public class GroupPayModel {
    /**
     * Starts at 0 and parseWithJSON replaces it, reading 0 again when the key is absent, so 0
     * means no coupon code was given.
     */
    private long couponNo = 0; //核销券码（此字段存值，则真实使用N次）
    private long cashierDiscountId; //收银优惠id
    private String cashierDiscountName; //收银优惠名称
    private long cashierDiscountAmt; //优惠金额
    private int cashierDiscountNum; //优惠次数
    private long faceValue; //面值
    private long actualReceipts; //实收
    private String cashierCouponId;//套餐券索引
    private int cashierDiscountType;//优惠类型 1-优惠券 2-代金券 3-储值卡活动 4-团购码
    /**
     * Kept as a free string, unlike the int code in cashierDiscountType; no mapping between the
     * two is done here.
     */
    private String groupPayType;
    private String thirdCouponNo;//第三方券码

    /**
     * Overwrites every field using org.json opt accessors, so a missing or non-numeric number key
     * becomes 0 and a missing string key becomes an empty string, never null. A null argument
     * throws NullPointerException. Each call replaces all earlier values, including couponNo.
     */
    public void parseWithJSON(JSONObject jsonObject) {
        couponNo = jsonObject.optLong("couponNo");
        cashierDiscountId = jsonObject.optLong("cashierDiscountId");
        cashierDiscountName = jsonObject.optString("cashierDiscountName");
        groupPayType = jsonObject.optString("groupPayType");
        thirdCouponNo = jsonObject.optString("thirdCouponNo");
        cashierDiscountNum = jsonObject.optInt("cashierDiscountNum");
        cashierDiscountAmt = jsonObject.optLong("cashierDiscountAmt");
        faceValue = jsonObject.optLong("faceValue");
        actualReceipts = jsonObject.optLong("actualReceipts");
        cashierCouponId = jsonObject.optString("cashierCouponId");
        cashierDiscountType = jsonObject.optInt("cashierDiscountType");
    }

    public long getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(long couponNo) {
        this.couponNo = couponNo;
    }

    public long getCashierDiscountId() {
        return cashierDiscountId;
    }

    public void setCashierDiscountId(long cashierDiscountId) {
        this.cashierDiscountId = cashierDiscountId;
    }

    public String getCashierDiscountName() {
        return cashierDiscountName;
    }

    public void setCashierDiscountName(String cashierDiscountName) {
        this.cashierDiscountName = cashierDiscountName;
    }

    public long getCashierDiscountAmt() {
        return cashierDiscountAmt;
    }

    public void setCashierDiscountAmt(long cashierDiscountAmt) {
        this.cashierDiscountAmt = cashierDiscountAmt;
    }

    public int getCashierDiscountNum() {
        return cashierDiscountNum;
    }

    public void setCashierDiscountNum(int cashierDiscountNum) {
        this.cashierDiscountNum = cashierDiscountNum;
    }

    public long getFaceValue() {
        return faceValue;
    }

    public void setFaceValue(long faceValue) {
        this.faceValue = faceValue;
    }

    public long getActualReceipts() {
        return actualReceipts;
    }

    public void setActualReceipts(long actualReceipts) {
        this.actualReceipts = actualReceipts;
    }

    public String getCashierCouponId() {
        return cashierCouponId;
    }

    public void setCashierCouponId(String cashierCouponId) {
        this.cashierCouponId = cashierCouponId;
    }

    public int getCashierDiscountType() {
        return cashierDiscountType;
    }

    public void setCashierDiscountType(int cashierDiscountType) {
        this.cashierDiscountType = cashierDiscountType;
    }

    public String getGroupPayType() {
        return groupPayType;
    }

    public void setGroupPayType(String groupPayType) {
        this.groupPayType = groupPayType;
    }

    public String getThirdCouponNo() {
        return thirdCouponNo;
    }

    public void setThirdCouponNo(String thirdCouponNo) {
        this.thirdCouponNo = thirdCouponNo;
    }
}
