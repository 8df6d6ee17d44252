/*
 * Strategy contract for N-item coupon variants, chosen by NthCouponCalculator from the coupon's
 * sub type.
 */
package com.talvatia.saas.order.client.member.coupon.caculator.NthCoupon;

import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.coupon.data.CaculatorCouponParam;
import com.talvatia.saas.order.client.member.coupon.data.UserCouponInfo;

import java.util.List;

/**
 * n 件折扣 计算
 */
public interface NthCouponCaclFactory {
    /**
     * The shown implementations may remove lines from the list, and they store the returned amount
     * on userCouponInfo.
     */
    long calcDisAmt(CaculatorCouponParam couponParam, List<ItemDisDetailData> detailDataList, UserCouponInfo userCouponInfo);
}
