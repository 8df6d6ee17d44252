/*
 * Applies stair (tiered full-reduction) coupons, either to the whole order through calculate or to
 * a subset of goods through calcGoodsStairCoupon. Each round reads the threshold base for the
 * merchant coupon id, which is cached in accountInfo's couponThresholdAmtMap on first use. It
 * subtracts the threshold already used, picks the highest stair the rest still reaches, and
 * discounts at most the remaining pay amount. Rounds stop when coupons, pay amount, open threshold
 * or a matching stair run out. In require-coupon mode, each round's discount is also spread over
 * order lines through GoodsPayAmtCalculator.
 */
package com.talvatia.saas.order.client.member.coupon.caculator;

import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.coupon.data.CaculatorCouponParam;
import com.talvatia.saas.order.client.member.coupon.data.CouponStairInfo;
import com.talvatia.saas.order.client.member.coupon.data.UserCouponInfo;
import com.talvatia.saas.order.client.service.calculator.GoodsPayAmtCalculator;
import com.talvatia.saas.order.client.util.CollectionUtil;
import com.talvatia.saas.order.client.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class StairCalculator implements CalculatorFactory {
    @Override
    public void calculate(CaculatorCouponParam accountInfo, OrderDisCalcRspData data, UserCouponInfo couponInfo) {
        long payAmt = accountInfo.getOrderAmt();
        long canUseCouponSum = couponInfo.getCanDisCouponSum(accountInfo.isRequireCoupon());
        // The base is cached per merchant coupon id, so every coupon sharing that id measures
        // against the same base; the first use sets it to the whole order amount.
        Long couponThresholdAmtTotal = accountInfo.getCouponThresholdAmtMap().get(couponInfo.getMchntCouponId());
        if (couponThresholdAmtTotal == null) {
            couponThresholdAmtTotal = accountInfo.getWholeAmt();
            accountInfo.getCouponThresholdAmtMap().put(couponInfo.getMchntCouponId(), couponThresholdAmtTotal);
        }
        // One round per usable coupon.
        for (int i = 0; i < canUseCouponSum; i++) {
            if (payAmt <= 0) {
                break;
            }
            long hasUseThresholdAmt = accountInfo.getUsedthresholdAmount();
            // This is the threshold still open after earlier stairs: a base of 500 with 300 used
            // leaves 200.
            long remainThresholdAmt = couponThresholdAmtTotal - hasUseThresholdAmt;
            if (remainThresholdAmt <= 0) {
                break;
            }
            //满几级可减
            long ruleAmt = getStairRuleAmt(couponInfo, remainThresholdAmt, accountInfo);
            //本次可减免
            long disAmt = calcDisAmt(couponInfo, accountInfo, payAmt, ruleAmt);
            if (disAmt <= 0) {
                break;
            }
            payAmt = payAmt - disAmt;
            // Only require-coupon mode spreads the discount over all order lines; preview leaves
            // the lines untouched.
            if (accountInfo.isRequireCoupon()) {
                GoodsPayAmtCalculator.calcPayAmt(data.getDetailDataList(), disAmt);
            }

        }
    }

    /**
     * 获得阶梯优惠规则适用金额
     */
    private long getStairRuleAmt(UserCouponInfo couponInfo, long orderAmt, CaculatorCouponParam accountInfo) {
        /*匹配完全满足的优惠条件(最新的满减)*/
        List<CouponStairInfo> stairList = couponInfo.getCouponStairList();
        // Sorts the coupon's own stair list in place, highest threshold first, so the first stair
        // reached is the largest. With stairs 100→10, 200→30 and 300→50 and 250 open, the 200
        // stair gives 30.
        sortByStairAmt(stairList);
        if (CollectionUtil.isEmpty(stairList)) {
            return 0;
        }
        long ruleAmt = 0;
        for (CouponStairInfo couponStairInfo : stairList) {
            if (orderAmt >= couponStairInfo.getStairCreatePer()) {
                ruleAmt = couponStairInfo.getStairCouponFee();
                // The matched threshold is passed to plusFullCutCreatePer before the next round
                // reads getUsedthresholdAmount.
                accountInfo.plusFullCutCreatePer(couponStairInfo.getStairCreatePer());
                break;
            }
        }
        return ruleAmt;
    }


    /**
     * 计算固定金额优惠
     */
    private long calcDisAmt(UserCouponInfo couponInfo, CaculatorCouponParam accountInfo, long orderAmt, long fullCutAmt) {
        if (fullCutAmt == 0) {
            return 0;
        }
        // The discount is the smaller of the stair amount and what is still payable: 30 against 20
        // payable gives 20.
        if (orderAmt >= fullCutAmt) {
            orderAmt = fullCutAmt;
        }
        couponInfo.setDisAmt(couponInfo.getDisAmt() + orderAmt);
        // Each non-zero discount counts as one coupon.
        couponInfo.setDisCouponSum(couponInfo.getDisCouponSum() + 1);
        if (accountInfo.isRequireCoupon()) {
            couponInfo.setHasSelected("1");
            //计算金额场景下需要将本单优惠金额累积
            accountInfo.setCurrentOrderAmt(orderAmt);
        }
        return orderAmt;
    }


    private void sortByStairAmt(List<CouponStairInfo> list) {
        if (CollectionUtil.isEmpty(list)) {
            return;
        }
        Collections.sort(list, new Comparator<CouponStairInfo>() {
            @Override
            public int compare(CouponStairInfo o1, CouponStairInfo o2) {
                return o2.getStairCreatePer().intValue() - o1.getStairCreatePer().intValue();
            }
        });
    }

    public void calcGoodsStairCoupon(OrderDisCalcRspData data, UserCouponInfo couponInfo, CaculatorCouponParam accountInfo) {
        long fixedGoodsAmt = 0;
        long payAmt = 0;
        List<ItemDisDetailData> actFavGoodsList = new ArrayList<>();//实际参与优惠的商品

        // A line counts only when the coupon lists goods ids, so an empty list skips every line;
        // limit "1" keeps the listed goods and limit "2" drops them.
        for(ItemDisDetailData detailData : accountInfo.getDetailDataList()){
            //如果不是该券可优惠的商品
            if (StringUtil.isEmpty(couponInfo.getGoodsId()) || ("1".equals(couponInfo.getGoodsLimit()) && !Arrays.asList(couponInfo.getGoodsId().split(",")).contains(String.valueOf(detailData.getGoodsId())))
                    || ("2".equals(couponInfo.getGoodsLimit()) && Arrays.asList(couponInfo.getGoodsId().split(",")).contains(String.valueOf(detailData.getGoodsId())))) {
                continue;
            }
            // Fixed-price lines add goodsDisPrice × goodsNumber to the threshold deduction and
            // never receive this discount; other lines add their current pay amount.
            if (detailData.isFixedPriceGoods()) {
                fixedGoodsAmt += detailData.getGoodsDisPrice() * detailData.getGoodsNumber();
            } else {
                payAmt += detailData.getCurrentGoodsPayAmt();
                // Require mode collects the lines that will share the discount; preview only
                // records their detailNo.
                if (accountInfo.isRequireCoupon()) {
                    actFavGoodsList.add(detailData);
                } else {
                    couponInfo.getDisDetailNoList().add(detailData.getDetailNo());
                }
            }
        }
        //最多可减免张数
        long canUseCouponSum = couponInfo.getCanDisCouponSum(accountInfo.isRequireCoupon());
        Long couponThresholdAmtTotal = accountInfo.getCouponThresholdAmtMap().get(couponInfo.getMchntCouponId());
        if (couponThresholdAmtTotal == null) {
            // Threshold type "02" measures against the eligible non-fixed pay amount; other types
            // use the whole order minus fixed-price goods, for example 1000 whole with 200 fixed
            // gives 800.
            couponThresholdAmtTotal = "02".equals(couponInfo.getThresholdType()) ? payAmt : (accountInfo.getWholeAmt() - fixedGoodsAmt);
            accountInfo.getCouponThresholdAmtMap().put(couponInfo.getMchntCouponId(), couponThresholdAmtTotal);
        }
        for (int i = 0; i < canUseCouponSum; i++) {
            if (payAmt <= 0) {
                break;
            }
            long hasUseThresholdAmt = accountInfo.getUsedthresholdAmount();
            long remainThresholdAmt = couponThresholdAmtTotal - hasUseThresholdAmt;
            if (remainThresholdAmt <= 0) {
                break;
            }
            //满几级可减
            long ruleAmt = getStairRuleAmt(couponInfo, remainThresholdAmt, accountInfo);
            //本次可减免
            long disAmt = calcDisAmt(couponInfo, accountInfo, payAmt, ruleAmt);
            if (disAmt == 0) {
                break;
            }
            payAmt = payAmt - disAmt;
            // Preview stops after one round, so it reports at most one coupon's discount.
            if (!accountInfo.isRequireCoupon()) {
                break;
            }
            couponInfo.setHasSelected("1");
            // The discount is spread only over the eligible non-fixed-price lines collected above.
            GoodsPayAmtCalculator.calcPayAmt(actFavGoodsList, disAmt);
        }
    }
}
