/*
 * Applies a percentage discount for an N-item coupon separately for each goods id.
 * getCanUseGoodsSizeSingle gives each id its own quota of discounted units. The quota is spent
 * across that id's lines in list order, which the caller sorts cheapest first. The per-line amount
 * uses the same full or prorated (100 - discount)% formula as the cross-category variant. The
 * total goes back to the coupon info.
 */
package com.talvatia.saas.order.client.member.coupon.caculator.NthCoupon;

import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.coupon.data.CaculatorCouponParam;
import com.talvatia.saas.order.client.member.coupon.data.UserCouponInfo;
import com.talvatia.saas.order.client.service.calculator.GoodsPayAmtCalculator;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 个数优惠（单品类）
 */
public class SingleNthFavbCaculator implements NthCouponCaclFactory{
    @Override
    public long calcDisAmt(CaculatorCouponParam couponParam, List<ItemDisDetailData> detailDataList, UserCouponInfo userCouponInfo) {
        // The quota is kept per goodsId; the lines are not pruned, so ineligible lines and goods
        // missing from the map are skipped below.
        Map<Long,Long> canDisGoodsMap = NthCouponUtil.getCanUseGoodsSizeSingle(detailDataList,userCouponInfo);
        long totalDisAmt = 0L;
        for( ItemDisDetailData detailData : detailDataList){

            if( !NthCouponUtil.canUseNFavbMCoupon(detailData)){
                continue;
            }

            // A missing id means that goods did not reach the start number.
            Long totalCanDisCnt = canDisGoodsMap.get(detailData.getGoodsId());
            if(totalCanDisCnt  == null){
                totalCanDisCnt = 0L;
            }

            if(totalCanDisCnt <= 0 ){
                continue;
            }

            // Units not yet claimed by another coupon on this line.
            long canDisNum = new BigDecimal(detailData.getGoodsNumber()).longValue() - detailData.getCoupondDisNum();

            if( canDisNum <= 0){
                continue;
            }

            long currentDisAmt = 0L;

            if(totalCanDisCnt  >= canDisNum){
                // Full cover, for example pay 600 with discount 90 gives 600 × 10 / 100 = 60.
                currentDisAmt = new BigDecimal(detailData.getGoodsPayAmtExceptSpec()).multiply(new BigDecimal( (100 - userCouponInfo.getDiscount()))).divide(new BigDecimal(100),0,BigDecimal.ROUND_DOWN).longValue();
            }else{
                // Partial cover, for example pay 600 for 3 units with quota 1 gives 200, then 200
                // × 10 / 100 = 20.
                currentDisAmt = new BigDecimal(detailData.getGoodsPayAmtExceptSpec()).multiply(new BigDecimal(totalCanDisCnt.longValue())).divide(new BigDecimal(canDisNum),0,BigDecimal.ROUND_DOWN).longValue();
                currentDisAmt = new BigDecimal(currentDisAmt).multiply(new BigDecimal((100 - userCouponInfo.getDiscount()))).divide(new BigDecimal(100),0,BigDecimal.ROUND_DOWN).longValue();
            }

            totalDisAmt += currentDisAmt;

            // The remaining quota for this goods id may go negative, and the check above then
            // skips the id's later lines.
            Long canGoodsNum = totalCanDisCnt - canDisNum;
            canDisGoodsMap.put(detailData.getGoodsId(),canGoodsNum);
            //要求计算商品优惠金额
            if( couponParam.isRequireCoupon()){
                GoodsPayAmtCalculator.calcPayAmt4Detail(detailData,currentDisAmt);
            }

        }
        userCouponInfo.setDisAmt(totalDisAmt);
        // The coupon counts as used once, whatever number of goods ids it covered.
        userCouponInfo.setDisCouponSum((long)1);
        return totalDisAmt;
    }
}
