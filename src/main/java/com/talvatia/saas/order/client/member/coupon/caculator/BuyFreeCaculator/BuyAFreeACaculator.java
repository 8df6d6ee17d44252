/*
 * Computes a buy-A-get-A coupon discount by scanning merged order lines. It keeps the one eligible
 * product whose free quantity times its single-unit price is largest, stores that amount and
 * quantity on the coupon info, and returns the amount.
 */
package com.talvatia.saas.order.client.member.coupon.caculator.BuyFreeCaculator;

import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.coupon.caculator.BuyFreeCalculator;
import com.talvatia.saas.order.client.member.coupon.data.CaculatorCouponParam;
import com.talvatia.saas.order.client.member.coupon.data.UserCouponInfo;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * 买A送A，取可优惠金额最大的商品
 */
public class BuyAFreeACaculator extends BuyFreeCalculator implements BuyFreeCaclFatory {

    public BuyAFreeACaculator(boolean memberRule) {
        super(memberRule);
    }

    @Override
    public long calcDisAmt(CaculatorCouponParam param, OrderDisCalcRspData data, List<ItemDisDetailData> list, UserCouponInfo userCouponInfo) {
        long maxAmt = 0;//最优方案可优惠的金额
        long maxDoubtI = 0;//最优方案可享受的优惠数量
        List<ItemDisDetailData> mergeGoods = mergeGoods(list);
        for (ItemDisDetailData disDetailData : mergeGoods) {

            // The coupon's goods ids are a comma-separated string, and a line qualifies only when
            // its goods id matches one of them exactly as a string.
            if (!Arrays.asList(userCouponInfo.getGoodsId().split(",")).contains(String.valueOf(disDetailData.getGoodsId()))) {
                continue;
            }

            if (disDetailData.getGoodsNumber() < userCouponInfo.getBuyGoodsNum()) {
                continue;
            }

            if (!canUseCoupon(disDetailData)){
                continue;
            }

           // Free quantity is what exceeds the purchase requirement, capped at disNum: 5 bought
           // with buyGoodsNum 2 and disNum 2 gives 3, which is capped to 2.
           double doubt = disDetailData.getGoodsNumber() - userCouponInfo.getBuyGoodsNum();
            if (doubt <= 0) {
                continue;
            }
            if (doubt < userCouponInfo.getDisNum()) {
            } else {
                doubt = userCouponInfo.getDisNum();
            }
            long subMaxAmt = new BigDecimal(disDetailData.getSingleGoodsPriceExceptSpec()).multiply(new BigDecimal(doubt)).longValue();
            // Using < means an equal amount on a later product replaces the earlier choice.
            if (subMaxAmt < maxAmt) {
                continue;
            }
            maxDoubtI = (long) doubt;
            maxAmt = subMaxAmt;
        }
        // These setters overwrite earlier values, and when no line qualifies the discount and
        // quantity are 0.
        userCouponInfo.setDisAmt(maxAmt);
        userCouponInfo.setDisGoodsNum(maxDoubtI);
        userCouponInfo.setDisCouponSum(1);
        return userCouponInfo.getDisAmt();
    }


}
