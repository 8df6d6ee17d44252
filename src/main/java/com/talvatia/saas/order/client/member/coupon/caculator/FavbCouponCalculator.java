/*
 * Computes percentage-off coupons, either over the whole order or over the goods a coupon is
 * limited to. Both paths apply the coupon up to its usable count. Each time, the discount is taken
 * on the amount left after earlier applications, capped by the coupon fee, and added to the
 * coupon's totals. In require mode each discount is also spread onto the detail lines through
 * GoodsPayAmtCalculator.
 */
package com.talvatia.saas.order.client.member.coupon.caculator;

import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.coupon.data.CaculatorCouponParam;
import com.talvatia.saas.order.client.member.coupon.data.UserCouponInfo;
import com.talvatia.saas.order.client.service.calculator.GoodsPayAmtCalculator;
import com.talvatia.saas.order.client.util.StringUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 折价券计算
 */
public class FavbCouponCalculator implements CalculatorFactory {

    /**
     * 整单打折
     * @param caculatorCouponParam
     * @param orderDisCalcRspData
     * @param userCouponInfo
     */
    @Override
    public void calculate(CaculatorCouponParam caculatorCouponParam, OrderDisCalcRspData orderDisCalcRspData, UserCouponInfo userCouponInfo) {
        long orderAmt = caculatorCouponParam.getOrderAmt();
        long canDisCouponSum = userCouponInfo.getCanDisCouponSum(caculatorCouponParam.isRequireCoupon());

        // Each pass discounts the amount left after the previous pass, so stacked coupons
        // compound. At discount 80 on 10000, the first takes 2000 and the second takes 1600,
        // unless the coupon fee caps them. The loop ends early once the amount reaches zero or a
        // pass yields no discount.
        for(long currentOrderCouponIndex = 0;currentOrderCouponIndex<canDisCouponSum;currentOrderCouponIndex++){
            if (orderAmt<=0){
                return;
            }
            long disAmt = calcFavbDisAmt(userCouponInfo, orderAmt,caculatorCouponParam);

            if (disAmt == 0){
                return;
            }
            orderAmt = orderAmt - disAmt;

            //计算费率券的优惠金额，要推送优惠券
            if (caculatorCouponParam.isRequireCoupon()){
                GoodsPayAmtCalculator.calcPayAmt(orderDisCalcRspData.getDetailDataList(),disAmt);
            }
        }
    }

    private long calcFavbDisAmt(UserCouponInfo userCouponInfo, long orderAmt,CaculatorCouponParam caculatorCouponParam) {
        // The discount field is the percentage paid, so the cut is 100 minus it, applied and
        // truncated: 9999 at discount 85 gives 1499.85, taken as 1499.
        long disAmt = new BigDecimal(orderAmt).multiply(new BigDecimal(100 - userCouponInfo.getDiscount()))
                .divide(new BigDecimal(100), 0, BigDecimal.ROUND_DOWN).intValue();

        //如果大于最高封顶优惠，则封顶券优惠。
        if (disAmt > userCouponInfo.getCouponFee()) {
            disAmt = userCouponInfo.getCouponFee();
            userCouponInfo.setMaxDisAmt(disAmt);
        }
        // Each pass adds to whatever discount total and used count the coupon already holds.
        userCouponInfo.setDisAmt(userCouponInfo.getDisAmt() + disAmt);
        userCouponInfo.setDisCouponSum(userCouponInfo.getDisCouponSum() + 1);

        if (!caculatorCouponParam.isRequireCoupon()){
            return disAmt;
        }

        userCouponInfo.setHasSelected("1");

        //计算优惠后金额
        caculatorCouponParam.setCurrentOrderAmt(disAmt);

        return disAmt;
    }

    /**
     * 部分商品打折
     * @param orderDisCalcRspData
     * @param userCouponInfo
     */
    public void favbByGoods(OrderDisCalcRspData orderDisCalcRspData, UserCouponInfo userCouponInfo,CaculatorCouponParam couponParam){
        List<ItemDisDetailData> detailDisDatas =  couponParam.getDetailDataList();
        List<ItemDisDetailData> detailDisDatasFiltered = new ArrayList<>();
         long goodsCanDisAmt = 0;

        // A line qualifies when goodsLimit is "1" and lists its goods id, when goodsLimit is "2"
        // and does not list it, or when goodsLimit has any other value. Ids are matched as exact
        // strings after splitting on commas. An empty goods id list disqualifies every line, which
        // leaves the amount at zero so no discount is applied. Fixed-price lines never qualify.
        for (ItemDisDetailData detailData : detailDisDatas){
            //如果商品不是指定商品,则不需要优惠
            if (StringUtil.isEmpty(userCouponInfo.getGoodsId())){
                continue;
            }else if("1".equals(userCouponInfo.getGoodsLimit()) && !Arrays.asList(userCouponInfo.getGoodsId().split(",")).contains(String.valueOf(detailData.getGoodsId()))){
                continue;
            }else if ("2".equals(userCouponInfo.getGoodsLimit()) && Arrays.asList(userCouponInfo.getGoodsId().split(",")).contains(String.valueOf(detailData.getGoodsId()))){
                continue;
            }

            if (detailData.isFixedPriceGoods()){
                continue;
            }
            goodsCanDisAmt += detailData.getCurrentGoodsPayAmt();

            //如果是查看优惠券则结束
            if (couponParam.isRequireCoupon()){
                detailDisDatasFiltered.add(detailData);
                continue;
            }

            userCouponInfo.getDisDetailNoList().add(Long.valueOf(detailData.getDetailNo()));
        }

        long canDisCouponSum = userCouponInfo.getCanDisCouponSum(couponParam.isRequireCoupon());
        for(long currentOrderCouponIndex = 0;currentOrderCouponIndex<canDisCouponSum;currentOrderCouponIndex++){
            if (goodsCanDisAmt==0){
                return;
            }
            long disAmt = calcFavbDisAmt(userCouponInfo, goodsCanDisAmt,couponParam);

            if (disAmt == 0){
                return;
            }

            goodsCanDisAmt = goodsCanDisAmt - disAmt;
            if (couponParam.isRequireCoupon()){
                userCouponInfo.setHasSelected("1");
                GoodsPayAmtCalculator.calcPayAmt(detailDisDatasFiltered,disAmt);
            }
        }
    }
}
