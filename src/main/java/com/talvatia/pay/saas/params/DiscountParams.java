/*
 * Describes one cashier discount applied to an order payment: id, name, amount and count, plus
 * spec face value and actual receipts, a coupon id, a single-item flag, group-pay type and
 * channel, and links to a goods item and a coupon goods id. The two constructors cover the
 * name-only case and the case with amount and count; every other field is set through its setter.
 * getTotalFaceValue is the only derived value, multiplying face value by count.
 */
package com.talvatia.pay.saas.params;

/**
 * 订单支付优惠接口参数
 */
public class DiscountParams{

    /**
     * 收银员优惠id
     */
    private long cashierDiscountId;
    /**
     * 收银员优惠名称
     */
    private String cashierDiscountName;
    /**
     * 优惠金额
     */
    private long cashierDiscountAmt;
    /**
     * 已有优惠数量
     */
    private long cashierDiscountNum = 1;
    /**
     * 规格面值
     */
    private long faceValue = 0;
    /**
     * 规格实收
     */
    private long actualReceipts = 0;
    /**
     * 优惠形式
     */
    private int cashierDiscountType = 0;
    /**
     * 收银员优惠券id
     */
    private String cashierCouponId;
    /**
     * 是否单品优惠，0：否，1：是
     */
    private String isPartGoodsDiscount = "0";

    private String groupPayType;

    private String groupPayChannel;

    /**
     * A primitive long, so it reads 0 when not set.
     */
    private long metuanCouponId;

    private long goodsId;
    /**
     * 菜品类型 1-餐饮商品 2-优惠券商品
     */
    private String dishGroupType;
    /**
     * 优惠商品id
     */
    private long couponDiscountId;


    /**
     * Leaves the amount at 0 and the count at its default of 1, so getTotalFaceValue equals
     * faceValue until either is changed.
     */
    public DiscountParams(long cashierDiscountId, String cashierDiscountName) {
        this.cashierDiscountId = cashierDiscountId;
        this.cashierDiscountName = cashierDiscountName;
    }

    /**
     * Replaces the default count of 1 with the given value; face value and receipts stay 0 until
     * set, so the total face value is 0 right after this constructor.
     */
    public DiscountParams(long cashierDiscountId, String cashierDiscountName, long cashierDiscountAmt, long cashierDiscountNum) {
        this.cashierDiscountId = cashierDiscountId;
        this.cashierDiscountName = cashierDiscountName;
        this.cashierDiscountAmt = cashierDiscountAmt;
        this.cashierDiscountNum = cashierDiscountNum;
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

    public long getCashierDiscountNum() {
        return cashierDiscountNum;
    }

    /**
     * Also scales getTotalFaceValue; a zero or negative count is not rejected.
     */
    public void setCashierDiscountNum(long cashierDiscountNum) {
        this.cashierDiscountNum = cashierDiscountNum;
    }

    public long getFaceValue() {
        return faceValue;
    }

    /**
     * Feeds getTotalFaceValue, which multiplies this value by the count.
     */
    public void setFaceValue(long faceValue) {
        this.faceValue = faceValue;
    }

    public long getActualReceipts() {
        return actualReceipts;
    }

    public void setActualReceipts(long actualReceipts) {
        this.actualReceipts = actualReceipts;
    }

    public int getCashierDiscountType() {
        return cashierDiscountType;
    }

    public String getCashierCouponId() {
        return cashierCouponId;
    }

    public void setCashierCouponId(String cashierCouponId) {
        this.cashierCouponId = cashierCouponId;
    }

    public void setCashierDiscountType(int cashierDiscountType) {
        this.cashierDiscountType = cashierDiscountType;
    }

    public String getIsPartGoodsDiscount() {
        return isPartGoodsDiscount;
    }

    /**
     * Multiplies face value by count, with no overflow check. Example: faceValue 2000 with
     * cashierDiscountNum 3 gives 6000; with the default count of 1 it returns faceValue itself; a
     * count of 0 gives 0.
     */
    public long getTotalFaceValue() {
        return faceValue * cashierDiscountNum;
    }

    /**
     * Takes any string; only "0" and "1" are documented, and nothing here rejects other values.
     */
    public void setIsPartGoodsDiscount(String isPartGoodsDiscount) {
        this.isPartGoodsDiscount = isPartGoodsDiscount;
    }

    public String getGroupPayType() {
        return groupPayType;
    }


    public void setGroupPayType(String groupPayType) {
        this.groupPayType = groupPayType;
    }

    public String getGroupPayChannel() {
        return groupPayChannel;
    }

    public void setGroupPayChannel(String groupPayChannel) {
        this.groupPayChannel = groupPayChannel;
    }

    public long getMetuanCouponId() {
        return metuanCouponId;
    }

    public void setMetuanCouponId(long metuanCouponId) {
        this.metuanCouponId = metuanCouponId;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public String getDishGroupType() {
        return dishGroupType;
    }

    public void setDishGroupType(String dishGroupType) {
        this.dishGroupType = dishGroupType;
    }

    public long getCouponDiscountId() {
        return couponDiscountId;
    }

    public void setCouponDiscountId(long couponDiscountId) {
        this.couponDiscountId = couponDiscountId;
    }
}
