/*
 * Applies a buy-A-get-B coupon to individual order lines. verifyBuyAFreeB first meets the purchase
 * requirement from specified goods that are not free goods. If still short, it uses specified
 * goods that are also free goods, noting per detail number how many units were used; if the
 * requirement stays unmet, no discount is given. It then discounts free-goods lines up to the
 * remaining free quantity, excluding units spent on the purchase and units other coupons took via
 * param's shared usage map. Each discount updates coupon totals, the detail list, the shared map,
 * the line's payable amount and the order amounts.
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

public class BuyAFreeBCaculatorRequire extends BuyFreeCalculator implements BuyFreeCaclFatory {

    public BuyAFreeBCaculatorRequire(boolean memberRule) {
        super(memberRule);
    }

    @Override
    public long calcDisAmt(CaculatorCouponParam param, OrderDisCalcRspData data, List<ItemDisDetailData> list, UserCouponInfo userCouponInfo) {
        verifyBuyAFreeB(param, data, userCouponInfo, list);
        return userCouponInfo.getDisAmt();
    }

    /**
     * 买A送B校验
     * 1.找出所有满足券的指定商品，从前往后开始试算，如果不够就找下一个
     * 2.按剩余可优惠数量核算赠送商品B
     */
    private void verifyBuyAFreeB(CaculatorCouponParam param, OrderDisCalcRspData data, UserCouponInfo userCouponInfo, List<ItemDisDetailData> list) {
        // Free units still available, net of any already recorded on the coupon info.
        long remainNum = userCouponInfo.getDisNum() - userCouponInfo.getDisGoodsNum();
        // Runs before the loops, since the free-goods pass reads each line's single-unit price.
        caclUnmergedSingleGoodsAmt(list);
        // Units of each line this coupon spent on the purchase requirement, which the free pass
        // subtracts.
        Map<Long, Long> detailGoodsNum = new HashMap<>();
        for (ItemDisDetailData disDetailData : list) {
            //不满足指定送指定商品A
            if (!Arrays.asList(userCouponInfo.getGoodsId().split(",")).contains(String.valueOf(disDetailData.getGoodsId()))) {
                continue;
            }
            //赠送商品ID列表不能作为基础购买商品
            if (userCouponInfo.getFreeGoodsIdList().contains(disDetailData.getGoodsId())) {
                continue;
            }

            if (!canUseCoupon(disDetailData)) {
                continue;
            }

            // Lines with nothing left to pay are skipped.
            if (disDetailData.getCurrentGoodsPayAmt() == 0) {
                continue;
            }

            // Fractional quantities round up to whole units.
            long goodsNumber = (long) Math.ceil(disDetailData.getGoodsNumber());
            //已经参与当前券其他商品数量
            Map<Long, Long> disDetailGoodsMap = param.getDisDetailGoodsMap();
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
            //本券剩余使用数量
            long exchangeNumber = userCouponInfo.getBuyGoodsNum() - userCouponInfo.getCacledBuyGoodsNum();

            // A line that covers the need supplies exactly that many and ends the scan; for
            // example, needing 2 with 5 units left and none coupled records 2 for the line.
            if (leftGoodsNumber >= exchangeNumber) {
                userCouponInfo.setCacledBuyGoodsNum(userCouponInfo.getCacledBuyGoodsNum() + exchangeNumber);
                detailGoodsNum.put(disDetailData.getDetailNo(), (coupledNum + exchangeNumber));
                break;
            }

            Long amt = detailGoodsNum.get(disDetailData.getGoodsId());
            if (amt == null) {
                amt = 0L;
            }

            // Otherwise the whole remaining line counts toward the purchase and the scan goes on.
            userCouponInfo.setCacledBuyGoodsNum(userCouponInfo.getCacledBuyGoodsNum() + leftGoodsNumber);
            detailGoodsNum.put(disDetailData.getDetailNo(), (amt + leftGoodsNumber));

        }

        // Second chance for lines that are both specified and free goods; their purchase units are
        // recorded so the free pass does not give them away again.
        if (userCouponInfo.getCacledBuyGoodsNum() < userCouponInfo.getBuyGoodsNum()) {
            for (ItemDisDetailData disDetailData : list) {
                //不满足指定送指定商品A
                if (!Arrays.asList(userCouponInfo.getGoodsId().split(",")).contains(String.valueOf(disDetailData.getGoodsId()))) {
                    continue;
                }
                if (!userCouponInfo.getFreeGoodsIdList().contains(disDetailData.getGoodsId())) {
                    continue;
                }

                if (!canUseCoupon(disDetailData)) {
                    continue;
                }

                if (disDetailData.getCurrentGoodsPayAmt() == 0) {
                    continue;
                }

                long goodsNumber = (long) Math.ceil(disDetailData.getGoodsNumber());
                //已经参与当前券其他商品数量
                Map<Long, Long> disDetailGoodsMap = param.getDisDetailGoodsMap();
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
                //本券剩余使用数量
                long exchangeNumber = userCouponInfo.getBuyGoodsNum() - userCouponInfo.getCacledBuyGoodsNum();

                // A line smaller than the need is used up and the scan continues; otherwise it
                // supplies exactly the need and the scan stops.
                if (leftGoodsNumber < exchangeNumber) {
                    Long amt = detailGoodsNum.get(disDetailData.getGoodsId());
                    if (amt == null) {
                        amt = 0L;
                    }

                    userCouponInfo.setCacledBuyGoodsNum(userCouponInfo.getCacledBuyGoodsNum() + leftGoodsNumber);
                    detailGoodsNum.put(disDetailData.getDetailNo(), (amt + leftGoodsNumber));
                    continue;
                }

                userCouponInfo.setCacledBuyGoodsNum(userCouponInfo.getCacledBuyGoodsNum() + exchangeNumber);
                detailGoodsNum.put(disDetailData.getDetailNo(), (coupledNum + exchangeNumber));
                break;
            }
        }

        // No discount at all unless the purchase requirement is fully met.
        if (userCouponInfo.getCacledBuyGoodsNum() < userCouponInfo.getBuyGoodsNum()) {
            return;
        }
        for (ItemDisDetailData detailData : list) {
            if (!userCouponInfo.getFreeGoodsIdList().contains(detailData.getGoodsId())) {
                continue;
            }
            // Stops once all free units are granted.
            if (remainNum == 0) {
                break;
            }
            if (!canUseCoupon(detailData)) {
                continue;
            }
            if (detailData.getCurrentGoodsPayAmt() == 0) {
                continue;
            }

            Long usedNum = detailGoodsNum.get(detailData.getDetailNo());
            if (usedNum == null) {
                usedNum = 0L;
            }
            //剩余数量
            long leftGoodsNumber = (long) Math.ceil(detailData.getGoodsNumber()) - usedNum;
            if (leftGoodsNumber <= 0) {
                continue;
            }
            //已经参与当前券其他商品数量
            Map<Long, Long> disDetailGoodsMap = param.getDisDetailGoodsMap();
            if (disDetailGoodsMap == null) {
                disDetailGoodsMap = new HashMap<>();
            }
            Long coupledNum = disDetailGoodsMap.get(detailData.getDetailNo());
            if (coupledNum == null) {
                coupledNum = 0L;
            }

            //减去其他参券数量后剩余数量
            long leftNumber = leftGoodsNumber - coupledNum;
            if (leftNumber <= 0) {
                continue;
            }
            long useNumber;
            if (leftNumber >= remainNum) {
                useNumber = remainNum;
            } else {
                useNumber = leftNumber;
            }
            // Same pricing as the buy-A-get-A line calculator: the single-unit price, or
            // goodsDisPrice when there is no promotion and no effective member discount (absent,
            // zero or type "04"). The result is truncated to a long and capped at the payable
            // amount excluding spec.
            long amt = new BigDecimal(detailData.getSingleGoodsPriceExceptSpec()).multiply(new BigDecimal(useNumber)).longValue();
            MemberDisData memberDisData = data.getMemberDisData();
            if (detailData.getPromotionId() == 0 && (memberDisData == null || memberDisData.getMemberDisAmt() == 0 || "04".equals(memberDisData.getMemberDisType()))) {//成员折扣优惠和活动不能同时存在直接用商品减免金额计算
                amt = new BigDecimal(detailData.getGoodsDisPrice()).multiply(new BigDecimal(useNumber)).longValue();
            }
            if (amt > detailData.getGoodsPayAmtExceptSpec()) {
                amt = detailData.getGoodsPayAmtExceptSpec();
            }
            // Adds to the running totals so several free lines accumulate into one coupon result.
            userCouponInfo.setDisAmt(userCouponInfo.getDisAmt() + amt);
            userCouponInfo.setDisGoodsNum(userCouponInfo.getDisGoodsNum() + useNumber);
            userCouponInfo.setDisCouponSum(1);

            DisDetailInfo disDetailInfo = new DisDetailInfo();
            disDetailInfo.setDetailNo(detailData.getDetailNo());
            disDetailInfo.setDisAmt(amt);
            disDetailInfo.setDisGoodsNum(useNumber);
            disDetailInfo.setFixedPriceGoods(detailData.isFixedPriceGoods());
            userCouponInfo.setDisDetailList(disDetailInfo);
            remainNum = remainNum - useNumber;
            Long detailSue = detailGoodsNum.get(detailData.getDetailNo());
            if (detailSue == null) {
                detailSue = 0L;
            }
            // Free units join the purchase units in the local map.
            detailGoodsNum.put(detailData.getDetailNo(), (detailSue + useNumber));

            // Only free units go into param's shared map, which is created if absent and stored
            // back so later coupons treat them as taken; purchase units stay in the local map.
            disDetailGoodsMap = param.getDisDetailGoodsMap();
            if (disDetailGoodsMap == null) {
                disDetailGoodsMap = new HashMap<>();
            }
            Long detailSue1 = disDetailGoodsMap.get(detailData.getDetailNo());
            if (detailSue1 == null) {
                detailSue1 = 0L;
            }
            disDetailGoodsMap.put(detailData.getDetailNo(), (detailSue1 + useNumber));
            param.setDisDetailGoodsMap(disDetailGoodsMap);
            userCouponInfo.setHasSelected("1");
            // The payable amount falls only when the line can absorb the whole discount, and
            // non-fixed-price lines raise their coupon count only in that case.
            if (detailData.getCurrentGoodsPayAmt() >= amt) {
                GoodsPayAmtCalculator.calcPayAmt4Detail(detailData, amt);
                if (!detailData.isFixedPriceGoods()) {
                    detailData.setCoupondDisNum(detailData.getCoupondDisNum() + useNumber);
                }
            }
            if (detailData.isFixedPriceGoods()) {
                data.setFixedPriceTotalAmt(data.getFixedPriceTotalAmt() - amt);
                // For fixed-price goods, coupondDisNum is increased here only.
                detailData.setCoupondDisNum(detailData.getCoupondDisNum() + useNumber);
            }
            // Non-fixed-price lines pass the amount to param as the current order amount.
            if (!detailData.isFixedPriceGoods()) {
                param.setCurrentOrderAmt(amt);
            }
        }


    }

}
