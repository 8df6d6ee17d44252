/*
 * Applies an N-item coupon that sets quota units to a fixed price, across all eligible goods
 * lines. The quota comes from the same prune-count-divide step as the percentage variant and is
 * spent in list order, cheapest first. The unit price is the line's pay amount over its unclaimed
 * units, rounded down. A line whose unit price is already at or below the fixed price still uses
 * quota but earns no discount. Other lines earn the difference between their price and the fixed
 * price.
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
 * 个数优惠（跨品类）
 */
public class CrossNthPriceCaculator implements NthCouponCaclFactory {
    @Override
    public long calcDisAmt(CaculatorCouponParam couponParam, List<ItemDisDetailData> detailDataList, UserCouponInfo userCouponInfo) {

        long totalCanDisCnt = NthCouponUtil.getCanUseGoodsSize(detailDataList,userCouponInfo);
        // Quota of fixed-price units, for example 8 eligible units with start number 4 gives 2.
        totalCanDisCnt = totalCanDisCnt / new BigDecimal(userCouponInfo.getDisStartNum()).longValue();

        if (totalCanDisCnt <= 0) {
            return 0;
        }

        long totalDisAmt = 0;

        for (ItemDisDetailData detailData : detailDataList) {

            if ( totalCanDisCnt <= 0) {
                break;
            }

            if("1".equals(userCouponInfo.getGoodsLimit()) ) {
                if(!Arrays.asList(userCouponInfo.getGoodsId().split(",")).contains(String.valueOf(detailData.getGoodsId()))){
                    continue;
                }
            }else if ("2".equals(userCouponInfo.getGoodsLimit()) ) {
                if(Arrays.asList(userCouponInfo.getGoodsId().split(",")).contains(String.valueOf(detailData.getGoodsId()))){
                    continue;
                }
            }

            // Unclaimed units on this line, which also serve as the divisor for the unit price
            // below.
            long canDisNum = new BigDecimal(detailData.getGoodsNumber()).longValue() - detailData.getCoupondDisNum();

            if( canDisNum <= 0 ){
                continue;
            }

            //原单价
            long originPrice = new BigDecimal(detailData.getGoodsPayAmtExceptSpec()).divide(new BigDecimal(canDisNum),0,BigDecimal.ROUND_DOWN).longValue();

            //原单价不高于指定价格
            if( originPrice <= userCouponInfo.getFixedPrice()){
                // A cheap line consumes at most the remaining quota, so the quota ends at zero
                // rather than below it.
                if (totalCanDisCnt < canDisNum) {
                    canDisNum = totalCanDisCnt;
                }
                totalCanDisCnt -= canDisNum;
                continue;
            }

            long currentDisAmt = 0L;

            if (totalCanDisCnt >= canDisNum) {
                // The whole line is covered, for example pay 900 for 3 units at fixed price 200
                // gives 900 − 600 = 300.
                currentDisAmt = new BigDecimal(detailData.getGoodsPayAmtExceptSpec()).subtract(new BigDecimal(userCouponInfo.getFixedPrice()).multiply(new BigDecimal(canDisNum))).longValue();
            } else{
                // Partial cover uses the rounded unit price, for example unit price 300, fixed
                // price 200 and quota 2 gives 100 × 2 = 200.
                currentDisAmt = new BigDecimal(originPrice).subtract(new BigDecimal(userCouponInfo.getFixedPrice())).multiply(new BigDecimal(totalCanDisCnt)).longValue();
            }

            totalDisAmt += currentDisAmt;
            // A partial line drives the quota to zero or below, which ends the loop.
            totalCanDisCnt -= canDisNum;

            //要求计算商品优惠金额
            if( couponParam.isRequireCoupon()){
                GoodsPayAmtCalculator.calcPayAmt4Detail(detailData,currentDisAmt);
            }
        }

        userCouponInfo.setDisAmt(totalDisAmt);
        // The coupon counts as used once per order.
        userCouponInfo.setDisCouponSum((long) 1);
        return totalDisAmt;
    }
}
