/*
 * Names one merchant coupon by mchntCouponId and the total coupon amount it requires, as a
 * serializable pair of longs that read 0 until set.
 */
package com.talvatia.saas.order.client.data;

import java.io.Serializable;

public class DisCouponInfo implements Serializable {
    private static final long serialVersionUID = -3600146251099920150L;
    private long mchntCouponId;
    //所需优惠券总额
    private long requireCouponSum;

    public long getMchntCouponId() {
        return mchntCouponId;
    }

    public void setMchntCouponId(long mchntCouponId) {
        this.mchntCouponId = mchntCouponId;
    }

    public long getRequireCouponSum() {
        return requireCouponSum;
    }

    public void setRequireCouponSum(long requireCouponSum) {
        this.requireCouponSum = requireCouponSum;
    }
}
