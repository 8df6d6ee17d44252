/*
 * Returns either the selected coupon discounts or one chosen TMCardModel. The coupons come as an
 * insertion-ordered map of CouponParam keyed by Long, with a use count for each key.
 */
package com.talvatia.pay.saas.listener;

import android.util.LongSparseArray;

import com.talvatia.pay.saas.model.vip.TMCardModel;
import com.talvatia.pay.saas.params.VipPayParams;

import java.util.LinkedHashMap;

public interface SelectVipDisListener {
    void setSelectCouponDis(LinkedHashMap<Long, VipPayParams.CouponParam> couponParamMap, LongSparseArray<Long> selectUseNum);

    void setSelectTimesCard(TMCardModel card);
}
