package com.talvatia.saas.order.client.data;

/**
 * Describes one group-buy or write-off voucher that can apply to an order: its name and ids, face
 * value, amounts received and discounted, goods and channel, a count limit, and whether it is
 * available and selected. Nearly all members are accessors. compareTo orders details by faceValue
 * alone, largest first, so sorting a list of them puts the highest-value voucher at the front.
 * Longs start at 0, booleans at false and Strings at null until set. The available and selected
 * flags are separate, and this class never ties them together.
 */
public class GroupPayDetail implements Comparable<GroupPayDetail>, java.io.Serializable {
    /**
     * 核销券名称
     */
    private String cashierDiscountName;
    /**
     * 面值
     */
    private long faceValue;

    /**
     * 实收金额
     */
    private long actualReceipts;
    /**
     * 折扣金额
     */
    private long cashierDiscountAmt;
    /**
     * 核销券消费金额
     */
    private long cashierDiscountNum;
    /**
     * 核销券id
     */
    private String cashierCouponId;
    /**
     * 核销券
     */
    private long couponDiscountId;
    /**
     * 是否可用
     */
    private boolean available;
    /**
     * 选中
     */
    private boolean selected;
    /**
     * 可用优惠券数量
     */
    private long availableDisCount;
    /**
     * 可用最大优惠金额
     */
    private long availableMaxDisAmt;
    /**
     * discountId
     */
    private long disId;
    /**
     * 团购渠道
     */
    private String groupPayChannel;
    /**
     * 团购券ID
     */
    private long metuanCouponId;
    /**
     * 团购券码
     */
    private long couponNo;
    /**
     * dishGroupType
     */
    private String dishGroupType;
    /**
     * 商品ID
     */
    private long goodsId;
    /**
     * groupPayType
     */
    private String groupPayType;
    /**
     * 团购券数量
     */
    private long limitNum;
    /**
     * 核销券名称
     */
    public String getCashierDiscountName() {
        return cashierDiscountName;
    }

    /**
     * 核销券名称
     */
    public void setCashierDiscountName(String cashierDiscountName) {
        this.cashierDiscountName = cashierDiscountName;
    }

    /**
     * 面值
     */
    public long getFaceValue() {
        return faceValue;
    }

    /**
     * 面值
     */
    public void setFaceValue(long faceValue) {
        this.faceValue = faceValue;
    }

    /**
     * 实收金额
     */
    public long getActualReceipts() {
        return actualReceipts;
    }

    /**
     * 实收金额
     */
    public void setActualReceipts(long actualReceipts) {
        this.actualReceipts = actualReceipts;
    }

    /**
     * 核销券消费金额
     */
    public long getCashierDiscountNum() {
        return cashierDiscountNum;
    }

    /**
     * 核销券消费金额
     */
    public void setCashierDiscountNum(long cashierDiscountNum) {
        this.cashierDiscountNum = cashierDiscountNum;
    }

    /**
     * 折扣金额
     */
    public long getCashierDiscountAmt() {
        return cashierDiscountAmt;
    }

    /**
     * 折扣金额
     */
    public void setCashierDiscountAmt(long cashierDiscountAmt) {
        this.cashierDiscountAmt = cashierDiscountAmt;
    }

    /**
     * 核销券id
     */
    public String getCashierCouponId() {
        return cashierCouponId;
    }

    /**
     * 核销券id
     */
    public void setCashierCouponId(String cashierCouponId) {
        this.cashierCouponId = cashierCouponId;
    }

    /**
     * 可用优惠券数量
     */
    public long getAvailableDisCount() {
        return availableDisCount;
    }

    /**
     * 可用优惠券数量
     */
    public void setAvailableDisCount(long availableDisCount) {
        this.availableDisCount = availableDisCount;
    }

    /**
     * 优惠券ID
     */
    public long getDisId() {
        return disId;
    }

    /**
     * 优惠券ID
     */
    public void setDisId(long disId) {
        this.disId = disId;
    }

    /**
     * 优惠券是否选中
     */
    public boolean isSelected() {
        return selected;
    }

    /**
     * 优惠券是否选中
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * 是否可用
     */
    public boolean isAvailable() {
        return available;
    }

    /**
     * 是否可用
     */
    public void setAvailable(boolean available) {
        this.available = available;
    }


    /**
     * Each branch compares the longs directly rather than subtracting them, because a long
     * difference cast to int could lose its sign. Face value 500 against 300 gives -1, so 500
     * sorts first; 300 against 500 gives 1.
     */
    @Override
    public int compareTo(GroupPayDetail groupPayDetail) {
//        面值大在前
        if (this.getFaceValue() < groupPayDetail.getFaceValue()) {
            return 1;
        }
        if (this.getFaceValue() > groupPayDetail.getFaceValue()) {
            return -1;
        }
        // Equal face values compare as 0 even when the ids differ. A stable sort such as
        // Collections.sort therefore keeps such details in their input order, and a sorted set
        // would treat them as one element.
        return 0;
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

    /**
     * Set by the caller; this class does not derive it from faceValue or cashierDiscountAmt.
     */
    public long getAvailableMaxDisAmt() {
        return availableMaxDisAmt;
    }

    public void setAvailableMaxDisAmt(long availableMaxDisAmt) {
        this.availableMaxDisAmt = availableMaxDisAmt;
    }

    /**
     * Stored per detail, apart from the groupPayType on GroupPayDisInfo; neither class checks that
     * the two match.
     */
    public String getGroupPayType() {
        return groupPayType;
    }

    public void setGroupPayType(String groupPayType) {
        this.groupPayType = groupPayType;
    }

    /**
     * Starts at 0; the class does not compare it with availableDisCount or with any list size.
     */
    public long getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(long limitNum) {
        this.limitNum = limitNum;
    }

    public long getCouponNo() {
        return couponNo;
    }

    public void setCouponNo(long couponNo) {
        this.couponNo = couponNo;
    }
}
