/*
 * Computes a percentage discount for an N-item coupon over all eligible goods lines.
 * NthCouponUtil.getCanUseGoodsSize prunes the list and counts its units. That count divided by the
 * coupon's start number is the quota of discounted units. The quota is spent line by line in list
 * order, which the caller sorts cheapest first. Each covered line loses (100 - discount)% of its
 * pay amount, and a line only partly covered is prorated. The total is written back to the coupon
 * info.
 */
package com.talvatia.saas.order.client.member.coupon.caculator.NthCoupon;

import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.coupon.data.CaculatorCouponParam;
import com.talvatia.saas.order.client.member.coupon.data.UserCouponInfo;
import com.talvatia.saas.order.client.service.calculator.GoodsPayAmtCalculator;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

/**
 * 个数折扣（跨品类）
 */
public class CrossNthFavbCaculator implements NthCouponCaclFactory {

    @Override
    public long calcDisAmt(CaculatorCouponParam couponParam, List<ItemDisDetailData> detailDataList, UserCouponInfo userCouponInfo) {

        // Lines that are not eligible are removed from detailDataList here, so the loop below sees
        // only eligible lines.
        long totalCanDisCnt = NthCouponUtil.getCanUseGoodsSize(detailDataList,userCouponInfo);

        // Integer division, for example 7 eligible units with a start number of 3 gives a quota of
        // 2; a start number of 0 throws ArithmeticException.
        totalCanDisCnt = totalCanDisCnt / new BigDecimal(userCouponInfo.getDisStartNum()).longValue();

        if ( totalCanDisCnt <= 0) {
            return 0;
        }

        long totalDisAmt = 0;

        for (ItemDisDetailData detailData : detailDataList) {

            if( totalCanDisCnt <= 0){
                break;
            }

            // "1" keeps only the listed goods ids, "2" skips them, and any other value applies no
            // limit.
            if("1".equals(userCouponInfo.getGoodsLimit()) ) {
                if(!Arrays.asList(userCouponInfo.getGoodsId().split(",")).contains(String.valueOf(detailData.getGoodsId()))){
                    continue;
                }
            }else if ("2".equals(userCouponInfo.getGoodsLimit()) ) {
                if(Arrays.asList(userCouponInfo.getGoodsId().split(",")).contains(String.valueOf(detailData.getGoodsId()))){
                    continue;
                }
            }

            // Units not yet claimed by another coupon on this line.
            long canDisNum = new BigDecimal(detailData.getGoodsNumber()).longValue() - detailData.getCoupondDisNum();

            if(canDisNum <= 0){
                continue;
            }

            long currentDisAmt = 0L;

            if (totalCanDisCnt >= canDisNum) {
                // The whole line is covered, for example pay 1000 with discount 80 gives 1000 × 20
                // / 100 = 200, rounded down.
                currentDisAmt = new BigDecimal(detailData.getGoodsPayAmtExceptSpec()).multiply(new BigDecimal( (100 - userCouponInfo.getDiscount()))).divide(new BigDecimal(100),0,BigDecimal.ROUND_DOWN).longValue();
            }else{
                // Partial cover first prorates the pay amount, for example 1000 over 4 units with
                // quota 1 gives 250, then 250 × 20 / 100 = 50.
                currentDisAmt = new BigDecimal(detailData.getGoodsPayAmtExceptSpec()).multiply(new BigDecimal(totalCanDisCnt)).divide(new BigDecimal(canDisNum),0,BigDecimal.ROUND_DOWN).longValue();
                currentDisAmt = new BigDecimal(currentDisAmt).multiply(new BigDecimal(100-userCouponInfo.getDiscount())).divide(new BigDecimal(100),0,BigDecimal.ROUND_DOWN).longValue();
            }

            totalDisAmt += currentDisAmt;
            // The quota may go negative here, which stops the loop at its next check.
            totalCanDisCnt -= canDisNum;

            //要求计算商品优惠金额
            if( couponParam.isRequireCoupon()){
                GoodsPayAmtCalculator.calcPayAmt4Detail(detailData,currentDisAmt);
            }
        }

        userCouponInfo.setDisAmt(totalDisAmt);
        // The coupon counts as used once, however many units it covered.
        userCouponInfo.setDisCouponSum((long) 1);

        return totalDisAmt;
    }
}
