/*
 * Computes a buy-A-get-B coupon discount on merged order lines. verifyBuyAFreeB first deducts the
 * required purchase quantity from the specified goods' merged quantities. Once the requirement is
 * met, it calls verifyCouponFreeGoods to discount the free goods in the same merged list. Because
 * purchase deductions lower goodsNumber on the merged items, units spent on the purchase are not
 * also counted as free. Results accumulate on the coupon info, and calcDisAmt returns its discount
 * amount.
 */
package com.talvatia.saas.order.client.member.coupon.caculator.BuyFreeCaculator;

import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.coupon.caculator.BuyFreeCalculator;
import com.talvatia.saas.order.client.member.coupon.data.CaculatorCouponParam;
import com.talvatia.saas.order.client.member.coupon.data.DisDetailInfo;
import com.talvatia.saas.order.client.member.coupon.data.UserCouponInfo;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

public class BuyAFreeBCaculator extends BuyFreeCalculator implements BuyFreeCaclFatory {


    public BuyAFreeBCaculator(boolean memberRule) {
        super(memberRule);
    }

    @Override
    public long calcDisAmt(CaculatorCouponParam param, OrderDisCalcRspData data, List<ItemDisDetailData> list, UserCouponInfo userCouponInfo) {
        verifyBuyAFreeB(userCouponInfo, list);
        return userCouponInfo.getDisAmt();
    }

    /**
     * 买A送B校验
     * 1.从指定商品中按顺序扣减购买数量，直到满足条件
     * 2.查找赠送商品，累计优惠数量和金额
     */
    private void verifyBuyAFreeB(UserCouponInfo userCouponInfo, List<ItemDisDetailData> list) {
        // Works on merged lines, whose goodsNumber is decreased as units are spent.
        List<ItemDisDetailData> mergeGoods = mergeGoods(list);
        //已经满足数量的指定商品数量
        double cacledBuyGoodsNum = 0;
        for (ItemDisDetailData detailData : mergeGoods) {
            // Stops once the purchase requirement is met exactly.
            if (cacledBuyGoodsNum == userCouponInfo.getBuyGoodsNum()) {
                break;
            }
            // Returns early when the coupon's free quantity is already fully used.
            if (userCouponInfo.getDisGoodsNum() >= userCouponInfo.getDisNum()) {
                return;
            }
            if (!Arrays.asList(userCouponInfo.getGoodsId().split(",")).contains(String.valueOf(detailData.getGoodsId()))) {
                continue;
            }
            // This first pass skips free goods, so ordinary specified goods fill the purchase
            // first.
            if (userCouponInfo.getFreeGoodsIdList().contains(detailData.getGoodsId())) {
                continue;
            }
            if (detailData.getGoodsNumber() <= 0) {
                continue;
            }
            if (!canUseCoupon(detailData)) {
                continue;
            }
            // Takes buyGoodsNum units from a line holding at least that many, otherwise takes all
            // of its units.
            if (detailData.getGoodsNumber() >= userCouponInfo.getBuyGoodsNum()) {//如果满足数量
                cacledBuyGoodsNum += userCouponInfo.getBuyGoodsNum();
                detailData.setGoodsNumber(detailData.getGoodsNumber() - userCouponInfo.getBuyGoodsNum());
            } else {//不满足数量，指定商品全部使用
                cacledBuyGoodsNum += detailData.getGoodsNumber();
                detailData.setGoodsNumber(0);
            }
        }
        // Second pass: while the requirement is still short, specified goods that are also free
        // goods may fill it, taking only what is missing. For example, needing 2 with 1 counted
        // and a line of 3 leaves 2 on that line.
        for (ItemDisDetailData detailData : mergeGoods) {
            if (cacledBuyGoodsNum < userCouponInfo.getBuyGoodsNum()) {
                if (!Arrays.asList(userCouponInfo.getGoodsId().split(",")).contains(String.valueOf(detailData.getGoodsId()))) {
                    continue;
                }

                if (detailData.getGoodsNumber() <= 0) {
                    continue;
                }

                if (!canUseCoupon(detailData)) {
                    continue;
                }
                double buyNumber = userCouponInfo.getBuyGoodsNum() - cacledBuyGoodsNum;
                //不足所需数量时全部使用，否则只扣减所需数量
                if (detailData.getGoodsNumber() < buyNumber) {
                    cacledBuyGoodsNum += detailData.getGoodsNumber();
                    detailData.setGoodsNumber(0);
                } else {
                    cacledBuyGoodsNum += buyNumber;
                    detailData.setGoodsNumber(detailData.getGoodsNumber() - buyNumber);
                }
            }

            // Once the purchase is satisfied, each free-goods line reached triggers the free-goods
            // calculation over the whole merged list.
            if (!userCouponInfo.getFreeGoodsIdList().contains(detailData.getGoodsId())
                    || cacledBuyGoodsNum < userCouponInfo.getBuyGoodsNum()) {
                continue;
            }
            verifyCouponFreeGoods(userCouponInfo, mergeGoods);
        }
    }

    /**
     * Grants up to disNum free units across free-goods lines in list order. Each line is priced at
     * its single-unit price, with the product truncated to a long.
     */
    private void verifyCouponFreeGoods(UserCouponInfo userCouponInfo, List<ItemDisDetailData> list) {

        List<Long> freeGoodsList = userCouponInfo.getFreeGoodsIdList();
        //剩余可优惠的赠送商品B数量
        double remainNum = userCouponInfo.getDisNum();
        for (ItemDisDetailData detailData : list) {
            if (userCouponInfo.getDisGoodsNum() >= userCouponInfo.getDisNum()) {
                break;
            }
            if (!freeGoodsList.contains(detailData.getGoodsId())) {
                continue;
            }
            if (detailData.getGoodsNumber() <= 0) {
                continue;
            }
            //优惠数量
            Double subRemainNum = detailData.getGoodsNumber();
            // Free units on a line are capped at what remains: disNum 3 with free lines of 2 and 4
            // units grants 2, then 1.
            if (subRemainNum > remainNum) {
                subRemainNum = remainNum;
            }
            remainNum = remainNum - subRemainNum;
            long amt = new BigDecimal(detailData.getSingleGoodsPriceExceptSpec()).multiply(new BigDecimal(subRemainNum)).longValue();
            userCouponInfo.setDisAmt(userCouponInfo.getDisAmt() + amt);
            // Quantities are doubles here but are stored as longs, so any fractional part is
            // dropped.
            userCouponInfo.setDisGoodsNum(userCouponInfo.getDisGoodsNum() + subRemainNum.longValue());
            userCouponInfo.setDisCouponSum(1);
            DisDetailInfo disDetailInfo = new DisDetailInfo();
            disDetailInfo.setDetailNo(detailData.getDetailNo());
            disDetailInfo.setDisAmt(amt);
            disDetailInfo.setDisGoodsNum(subRemainNum.longValue());
            disDetailInfo.setFixedPriceGoods(detailData.isFixedPriceGoods());
            userCouponInfo.setDisDetailList(disDetailInfo);
            // Deducts the granted units from the merged line so a repeated call does not grant
            // them again.
            detailData.setGoodsNumber(detailData.getGoodsNumber() - subRemainNum);
            //赠送商品仍有剩余且优惠数量未用完时重新核算
            if (detailData.getGoodsNumber() > 0 && remainNum > 0) {
                verifyCouponFreeGoods(userCouponInfo, list);
            }
        }
    }

}
