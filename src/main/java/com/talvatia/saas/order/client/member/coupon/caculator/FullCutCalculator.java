/*
 * Computes fixed-amount-off coupons that have a spending threshold, over the whole order or over
 * the goods a coupon is limited to. Each coupon's threshold is computed on first use and cached on
 * the shared parameter by merchant coupon id, so later calls for the same coupon reuse it. Each
 * application takes the coupon fee, or the remaining amount if that is smaller, records it on the
 * coupon, and passes the coupon's createPer to plusFullCutCreatePer. The loop stops when the
 * amount runs out or the threshold left is below createPer. In require mode each discount is also
 * spread onto the detail lines.
 */
package com.talvatia.saas.order.client.member.coupon.caculator;

import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.coupon.data.CaculatorCouponParam;
import com.talvatia.saas.order.client.member.coupon.data.UserCouponInfo;
import com.talvatia.saas.order.client.service.calculator.GoodsPayAmtCalculator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 满减券计算
 */
public class FullCutCalculator implements CalculatorFactory  {
    @Override
    public void calculate(CaculatorCouponParam caculatorCouponParam, OrderDisCalcRspData orderDisCalcRspData, UserCouponInfo userCouponInfo) {
        long orderAmt = caculatorCouponParam.getOrderAmt();
        long canDisCouponSum = userCouponInfo.getCanDisCouponSum(caculatorCouponParam.isRequireCoupon());

        // A cached value is used even if the order's amounts have changed since it was stored.
        Long thresholdAmount = caculatorCouponParam.getCouponThresholdAmtMap().get(userCouponInfo.getMchntCouponId());
        if (thresholdAmount==null){
             //按照门店价  需要优先计算降价、等价赠送。来计算前置费券的优惠门槛。
            thresholdAmount = orderDisCalcRspData.getCurrentDisAmtOutFixed();
            caculatorCouponParam.getCouponThresholdAmtMap().put(userCouponInfo.getMchntCouponId(),thresholdAmount);
        }

        for(long currentOrderCouponIndex = 0;currentOrderCouponIndex<canDisCouponSum;currentOrderCouponIndex++){
            if (orderAmt<=0){
                return;
            }

            // Threshold 25000 with 18000 already used leaves 7000; with a createPer of 10000 the
            // coupon is not applied again. A createPer of zero or less skips this check.
            long nextIntervalAmt = thresholdAmount - caculatorCouponParam.getUsedthresholdAmount();
            if (userCouponInfo.getCreatePer()>0 && nextIntervalAmt < userCouponInfo.getCreatePer()){
                return;
            }
            long disAmt = calcFullCutDisAmt(userCouponInfo, orderAmt,caculatorCouponParam)  ;

            //计算费率券的优惠金额，要推送优惠券
            if (caculatorCouponParam.isRequireCoupon()){
                GoodsPayAmtCalculator.calcPayAmt( orderDisCalcRspData.getDetailDataList(),disAmt);
            }
            orderAmt = orderAmt - disAmt;
        }
    }

    private long calcFullCutDisAmt(UserCouponInfo userCouponInfo, long orderAmt,CaculatorCouponParam caculatorCouponParam) {
        // The discount starts as the whole remaining amount and is cut to the coupon fee. With fee
        // 5000, an amount of 3000 gives 3000, while 8000 gives 5000 and records 5000 as the max
        // discount.
        long disAmt = orderAmt;

        //如果大于最高封顶优惠，则封顶券优惠。
        if (disAmt > userCouponInfo.getCouponFee()) {
            disAmt = userCouponInfo.getCouponFee();
            userCouponInfo.setMaxDisAmt(disAmt);
        }
        userCouponInfo.setDisAmt(userCouponInfo.getDisAmt() + disAmt);
        userCouponInfo.setDisCouponSum(userCouponInfo.getDisCouponSum() + 1);
        // This is called on every application, in both require and normal mode.
        caculatorCouponParam.plusFullCutCreatePer(userCouponInfo.getCreatePer());

        //计算优惠后代价
        if (!caculatorCouponParam.isRequireCoupon()){
            return disAmt;
        }
        userCouponInfo.setHasSelected("1");
        caculatorCouponParam.setCurrentOrderAmt(disAmt);

        return disAmt;
    }

    /**
     * 部分商品满减
     * @param orderDisCalcRspData
     * @param userCouponInfo
     */
    public void caclGoodsFullCut(OrderDisCalcRspData orderDisCalcRspData, UserCouponInfo userCouponInfo,CaculatorCouponParam couponParam){
        List<ItemDisDetailData> detailDisDatas = couponParam.getDetailDataList();

        List<ItemDisDetailData> detailDisDatasFiltered = new ArrayList<>();
        long goodsCanDisAmt = 0;

        // The goods filter matches the percentage coupon's except that there is no check for an
        // empty goods id list. goodsLimit "1" keeps only listed ids, "2" drops listed ids, and any
        // other value keeps every line. Fixed-price lines are always dropped.
        for (ItemDisDetailData detailData : detailDisDatas){
            //如果商品不是指定商品,则不需要优惠
            if("1".equals(userCouponInfo.getGoodsLimit()) && !Arrays.asList(userCouponInfo.getGoodsId().split(",")).contains(String.valueOf(detailData.getGoodsId()))){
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

        Long thresholdAmount = couponParam.getCouponThresholdAmtMap().get(userCouponInfo.getMchntCouponId());
        if (thresholdAmount==null){
            // Threshold type "01" measures the threshold against the order amount outside
            // fixed-price goods; any other type uses the sum of the qualifying lines.
            if ("01".equals(userCouponInfo.getThresholdType())){
                thresholdAmount = orderDisCalcRspData.getCurrentDisAmtOutFixed();
            }else {
                thresholdAmount = goodsCanDisAmt;
            }

            couponParam.getCouponThresholdAmtMap().put(userCouponInfo.getMchntCouponId(),thresholdAmount);
        }

        for(long currentOrderCouponIndex = 0;currentOrderCouponIndex<canDisCouponSum;currentOrderCouponIndex++){
            if (goodsCanDisAmt==0){
                return;
            }

            long nextIntervalAmt = thresholdAmount - couponParam.getUsedthresholdAmount();
            if (userCouponInfo.getCreatePer()>0 && nextIntervalAmt < userCouponInfo.getCreatePer()){
                return;
            }
            long disAmt = calcFullCutDisAmt(userCouponInfo, goodsCanDisAmt,couponParam)  ;

            // Unlike the whole-order path, a zero discount here ends the loop.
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
