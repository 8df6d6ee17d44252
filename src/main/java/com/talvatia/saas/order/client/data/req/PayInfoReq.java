/*
 * Carries one payment method's code and display name, plus seven flags saying whether it involves
 * member price, member level, member day, coupon, integer, full-order and times-card discounts.
 * Values are only stored and read back, and this class makes no decision from them. The flags are
 * read through hasX() methods rather than isX(), so JavaBeans introspection does not report them
 * as readable properties.
 */
package com.talvatia.saas.order.client.data.req;

import java.io.Serializable;

/**
 * Says which discount kinds a pay type touches. It is held in the Serializable OrderDisReqData.
 */
public class PayInfoReq implements Serializable {
    /**
     * A free-form String. Nothing here checks it against a fixed set of codes.
     */
    private String payType;
    // 支付方式名字
    private String payName;
    // 是否涉及会员价格
    private boolean hasMemberPriceDis;
    // 是否涉及会员折扣
    private boolean hasMemberLevelDis;
    // 是否涉及会员特别日折扣
    private boolean hasMemberDayDis;
    // 是否涉及优惠券
    private boolean hasCouponDis;
    // 是否涉及积分
    private boolean hasIntegerDis;
    // 是否涉及全单优惠
    private boolean hasFullOrderDis;
    // 是否使用次卡
    private boolean hasTimesCardDis;

    public String getPayType() {
        return payType;
    }
    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayName() {
        return payName;
    }
    public void setPayName(String payName) {
        this.payName = payName;
    }

    /**
     * Named hasFullOrderDis rather than isHasFullOrderDis, and the other flag readers follow the
     * same pattern.
     */
    public boolean hasFullOrderDis() {
        return hasFullOrderDis;
    }
    public void setHasFullOrderDis(boolean hasFullOrderDis) {
        this.hasFullOrderDis = hasFullOrderDis;
    }

    public boolean hasMemberPriceDis() {
        return hasMemberPriceDis;
    }
    public void setHasMemberPriceDis(boolean hasMemberPriceDis) {
        this.hasMemberPriceDis = hasMemberPriceDis;
    }

    public boolean hasMemberLevelDis() {
        return hasMemberLevelDis;
    }
    public void setHasMemberLevelDis(boolean hasMemberLevelDis) {
        this.hasMemberLevelDis = hasMemberLevelDis;
    }

    public boolean hasMemberDayDis() {
        return hasMemberDayDis;
    }
    public void setHasMemberDayDis(boolean hasMemberDayDis) {
        this.hasMemberDayDis = hasMemberDayDis;
    }

    public boolean hasCouponDis() {
        return hasCouponDis;
    }
    public void setHasCouponDis(boolean hasCouponDis) {
        this.hasCouponDis = hasCouponDis;
    }

    public boolean hasIntegerDis() {
        return hasIntegerDis;
    }
    public void setHasIntegerDis(boolean hasIntegerDis) {
        this.hasIntegerDis = hasIntegerDis;
    }

    public boolean hasTimesCardDis() {
        return hasTimesCardDis;
    }
    public void setHasTimesCardDis(boolean hasTimesCardDis) {
        this.hasTimesCardDis = hasTimesCardDis;
    }

    @Override
    public String toString() {
        // Prints all nine fields in declaration order. String values are quoted even when null: an
        // unset payType prints payType='null', so the text does not tell a null apart from the
        // string "null".
        final StringBuilder sb = new StringBuilder("PayInfoReq{");
        sb.append("payType='").append(payType).append('\'');
        sb.append(", payName='").append(payName).append('\'');
        sb.append(", hasMemberPriceDis=").append(hasMemberPriceDis);
        sb.append(", hasMemberLevelDis=").append(hasMemberLevelDis);
        sb.append(", hasMemberDayDis=").append(hasMemberDayDis);
        sb.append(", hasCouponDis=").append(hasCouponDis);
        sb.append(", hasIntegerDis=").append(hasIntegerDis);
        sb.append(", hasFullOrderDis=").append(hasFullOrderDis);
        sb.append(", hasTimesCardDis=").append(hasTimesCardDis);
        sb.append('}');
        return sb.toString();
    }
}
