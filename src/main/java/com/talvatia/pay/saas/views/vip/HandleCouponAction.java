package com.talvatia.pay.saas.views.vip;

import android.util.LongSparseArray;

import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.member.MemberCouponInfo;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.params.VipPayParams;

import java.util.LinkedHashMap;

/**
 * What the member-coupon picker asks of the coupon calculation: the order's products are taken in
 * for a member discount type, coupons are checked on and off, and the selected coupons with the
 * amount each order line is reduced by are read back.
 */
public interface HandleCouponAction {

    /** Rebuilds the order's amounts for the member discount type chosen ("05", "04", "03", "01"). */
    void handleOrderData(String currentDisCountType);

    void initData(MemberInfoModel vipModel, OrderModel orderModel);

    /** The selected coupons by coupon id, in the order they were chosen. */
    LinkedHashMap<Long, VipPayParams.CouponParam> getSelectedCoupons();

    void clearSelectedCoupon();

    void removeTheCoupon(long couponId);

    /** The coupon deduction per order line (by detail number). */
    LongSparseArray<Long> getGoodsIdMap();

    /** Back to no coupons; resetUseCount also zeroes the counts shown in the list. */
    void resetData(boolean resetUseCount);

    void addSelectedCoupons(MemberCouponInfo couponModel, long totalDisAmt);

    /** Checks the coupon on (with nextCouponCount uses) or, when already selected, off. */
    void checkCoupon(MemberCouponInfo couponModel, long nextCouponCount);

    /** Stops the background calculation. */
    void exit();

    boolean isHasTheCoupon(long couponId);
}
