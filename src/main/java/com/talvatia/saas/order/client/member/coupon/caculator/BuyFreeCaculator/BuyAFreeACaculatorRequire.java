/*
 * Applies a buy-A-get-A coupon to individual order lines. A first pass over merged lines picks the
 * goods id whose free quantity, priced at its single-unit price, is largest. A second pass walks
 * that product's unmerged lines in order, first spending units on the remaining purchase
 * requirement and then discounting the surplus up to disNum. Each discounted line updates the
 * coupon totals and detail list, the usage map kept on param, the line's payable amount, and the
 * order's fixed-price total or current amount.
 */
package com.talvatia.saas.order.client.member.coupon.caculator.BuyFreeCaculator;

import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.MemberDisData;
import com.talvatia.saas.order.client.member.coupon.caculator.BuyFreeCalculator;
import com.talvatia.saas.order.client.member.coupon.data.CaculatorCouponParam;
import com.talvatia.saas.order.client.member.coupon.data.DisDetailInfo;
import com.talvatia.saas.order.client.member.coupon.data.UserCouponInfo;
import com.talvatia.saas.order.client.service.calculator.GoodsPayAmtCalculator;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyAFreeACaculatorRequire extends BuyFreeCalculator implements BuyFreeCaclFatory {


    public BuyAFreeACaculatorRequire(boolean memberRule) {
        super(memberRule);
    }

    @Override
    public long calcDisAmt(CaculatorCouponParam param, OrderDisCalcRspData data, List<ItemDisDetailData> list, UserCouponInfo userCouponInfo) {
        long maxAmt = 0;//最优方案可优惠的金额
        // Stays 0 when no merged line qualifies.
        long maxDoubtA = 0;//最优方案对应的商品ID
        List<ItemDisDetailData> mergeGoods = mergeGoods(list);
        // Same selection rules as the plain buy-A-get-A calculator: a matching goods id, enough
        // quantity, a usable coupon, and a strictly positive surplus capped at disNum.
        for (ItemDisDetailData disDetailData : mergeGoods) {
            if (!Arrays.asList(userCouponInfo.getGoodsId().split(",")).contains(String.valueOf(disDetailData.getGoodsId()))) {
                continue;
            }
            if (disDetailData.getGoodsNumber() < userCouponInfo.getBuyGoodsNum()) {
                continue;
            }
            if (!canUseCoupon(disDetailData)) {
                continue;
            }
            double doubt = disDetailData.getGoodsNumber() - userCouponInfo.getBuyGoodsNum();
            if (doubt <= 0) {
                continue;
            }
            if (doubt < userCouponInfo.getDisNum()) {
            } else {
                doubt = userCouponInfo.getDisNum();
            }
            long subMaxAmt = new BigDecimal(disDetailData.getSingleGoodsPriceExceptSpec()).multiply(new BigDecimal(doubt)).longValue();
            if (subMaxAmt < maxAmt) {
                continue;
            }
            maxDoubtA = disDetailData.getGoodsId();
            maxAmt = subMaxAmt;
        }

        // 计算商品单品价格
        this.caclUnmergedSingleGoodsAmt(list);
        // Local record of units this coupon has taken, written per detail number.
        Map<Long, Long> detailGoodsNum = new HashMap<>();
        // Free units still to grant; each discounted line subtracts what it used.
        long remainNum = userCouponInfo.getDisNum();

        for (ItemDisDetailData disDetailData : list) {
            if (maxDoubtA != disDetailData.getGoodsId()) {
                continue;
            }

            if (!canUseCoupon(disDetailData)) {
                continue;
            }

            //商品数量
            long goodsNumber = (long) Math.ceil(disDetailData.getGoodsNumber());
            //已经参与当前券其他商品数量
            Map<Long, Long> disDetailGoodsMap = param.getDisDetailGoodsMap();
            // A missing usage map is treated as empty, so no units count as taken by other
            // coupons.
            if (disDetailGoodsMap == null) {
                disDetailGoodsMap = new HashMap<>();
            }
            Long coupledNum = disDetailGoodsMap.get(disDetailData.getDetailNo());
            if (coupledNum == null) {
                coupledNum = 0L;
            }
            //减去其他参券数量后剩余数量
            long leftGoodsNumber = goodsNumber - coupledNum;
            if (leftGoodsNumber == 0) {
                continue;
            }

            //本券还需满足的购买数量
            long exchangeNumber = userCouponInfo.getBuyGoodsNum() - userCouponInfo.getCacledBuyGoodsNum();
            long useNumber;
            // A line whose remaining units do not exceed the need is consumed entirely as purchase
            // and yields no discount.
            if (leftGoodsNumber <= exchangeNumber) {
                useNumber = leftGoodsNumber;
                //已使用数量
                Long amt = detailGoodsNum.get(disDetailData.getGoodsId());
                if (amt == null) {
                    amt = 0L;
                }
                //累计已使用数量
                userCouponInfo.setCacledBuyGoodsNum(userCouponInfo.getCacledBuyGoodsNum() + useNumber);
                detailGoodsNum.put(disDetailData.getDetailNo(), (amt + useNumber));
                continue;
            } else {
                // Otherwise the surplus becomes free: 5 units with 1 taken by other coupons,
                // buyGoodsNum 2 and none counted yet gives left 4, exchange 2, useNumber 2.
                useNumber = leftGoodsNumber - exchangeNumber;
                //累计已使用数量
                userCouponInfo.setCacledBuyGoodsNum(userCouponInfo.getCacledBuyGoodsNum() + exchangeNumber);
                detailGoodsNum.put(disDetailData.getDetailNo(), (coupledNum + exchangeNumber));
            }

            // Caps the surplus at the free units still available for this coupon.
            if (useNumber >= remainNum) {
                useNumber = remainNum;
            }
            // Defaults to the single-unit price, truncated to a long; the next check switches to
            // goodsDisPrice when the line has no promotion and the member discount is absent, zero
            // or type "04".
            long amt =  new BigDecimal(disDetailData.getSingleGoodsPriceExceptSpec()).multiply(new BigDecimal(useNumber)).longValue();
            MemberDisData memberDisData = data.getMemberDisData();
            if (disDetailData.getPromotionId() == 0 && (memberDisData == null || memberDisData.getMemberDisAmt() == 0 || "04".equals(memberDisData.getMemberDisType()))) {//成员折扣优惠和活动不能同时存在直接用商品减免金额计算
                amt = new BigDecimal(disDetailData.getGoodsDisPrice()).multiply(new BigDecimal(useNumber)).longValue();
            }
            // The discount never exceeds the line's payable amount excluding spec.
            if (amt > disDetailData.getGoodsPayAmtExceptSpec()) {
                amt = disDetailData.getGoodsPayAmtExceptSpec();
            }
            // Adds to the totals rather than overwriting them, so amounts accumulate across lines.
            userCouponInfo.setDisAmt(userCouponInfo.getDisAmt() + amt);
            userCouponInfo.setDisGoodsNum(userCouponInfo.getDisGoodsNum() + useNumber);
            userCouponInfo.setDisCouponSum(1);
            DisDetailInfo disDetailInfo = new DisDetailInfo();
            disDetailInfo.setDetailNo(disDetailData.getDetailNo());
            disDetailInfo.setDisAmt(amt);
            disDetailInfo.setDisGoodsNum(useNumber);
            disDetailInfo.setFixedPriceGoods(disDetailData.isFixedPriceGoods());
            userCouponInfo.setDisDetailList(disDetailInfo);

            remainNum = remainNum - useNumber;
            detailGoodsNum.put(disDetailData.getDetailNo(), detailGoodsNum.get(disDetailData.getDetailNo()) + useNumber);
            // Writes the free units back into param's shared map, creating it if absent, so later
            // coupon calculations subtract them as already coupled.
            disDetailGoodsMap = param.getDisDetailGoodsMap();
            if (disDetailGoodsMap == null) {
                disDetailGoodsMap = new HashMap<>();
            }
            Long detailSue = disDetailGoodsMap.get(disDetailData.getDetailNo());
            if (detailSue == null) {
                detailSue = 0L;
            }
            disDetailGoodsMap.put(disDetailData.getDetailNo(), (detailSue + useNumber));
            param.setDisDetailGoodsMap(disDetailGoodsMap);
            userCouponInfo.setHasSelected("1");
            // The payable amount is reduced and the coupon count raised only when the line can
            // still absorb the whole amount.
            if (disDetailData.getCurrentGoodsPayAmt() >= amt) {
                GoodsPayAmtCalculator.calcPayAmt4Detail(disDetailData, amt);
                disDetailData.setCoupondDisNum(disDetailData.getCoupondDisNum() + useNumber);
            }
            // Fixed-price lines lower the order's fixed-price total; other lines hand the amount
            // to param as the current order amount.
            if (disDetailData.isFixedPriceGoods()) {
                data.setFixedPriceTotalAmt(data.getFixedPriceTotalAmt() - amt);
            }
            if (!disDetailData.isFixedPriceGoods()) {
                param.setCurrentOrderAmt(amt);
            }
        }

        return userCouponInfo.getDisAmt();
    }


}
