/*
 * Contract shared by the buy-free coupon calculators in this package: calcDisAmt works out a
 * coupon's discount over the order's detail lines, records it on the coupon info and returns the
 * amount.
 */
package com.talvatia.saas.order.client.member.coupon.caculator.BuyFreeCaculator;

import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.coupon.data.CaculatorCouponParam;
import com.talvatia.saas.order.client.member.coupon.data.UserCouponInfo;

import java.util.List;

public interface BuyFreeCaclFatory {

    long calcDisAmt(CaculatorCouponParam param, OrderDisCalcRspData data, List<ItemDisDetailData> detailList, UserCouponInfo userCouponInfo);

}
