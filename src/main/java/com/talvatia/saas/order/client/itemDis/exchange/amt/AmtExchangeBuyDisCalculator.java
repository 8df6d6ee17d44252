/*
 * Works out how many times an exchange purchase triggered by reaching an amount applies, and
 * copies the promotion fields onto the activity data. calcGiftActivityTimes sums the post-discount
 * amounts of the threshold goods, leaving out lines already marked as exchange goods, and compares
 * the sum with the start amount. It returns 0, 1 or the number of whole thresholds reached.
 * initExchangeBaseInfo records the start amount as the activity's exchange start amount.
 */
package com.talvatia.saas.order.client.itemDis.exchange.amt;

import com.talvatia.saas.order.client.itemDis.ItemDisData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.itemDis.exchange.AbstractExchangeBuyCalculator;
import com.talvatia.saas.order.client.itemDis.exchange.ExchangeBuyActivityData;
import com.talvatia.saas.order.client.util.LogUtil;

import java.util.List;

/**
 * 满指定金额换购
 * 1.满xx元即可加钱换购商品；开启每满时，每满xx元可换购一次
 * 2.例如：满25元，加5元，再换购一个梨子6元（含）以下商品；每满25元，可换购一次
 *
 */
public class AmtExchangeBuyDisCalculator extends AbstractExchangeBuyCalculator<AmtExchangeBuyDisParamData> {
    /**
     * 根据换购起始金额计算换购次数
     */
    @Override
    protected long calcGiftActivityTimes(ItemDisData itemDisData, AmtExchangeBuyDisParamData paramData) {
        long totalDisGoodsAmt = getTotalDisGoodsAmt(itemDisData, getThresholdGoodsList(itemDisData, paramData));
        LogUtil.info("===================加价购金额======" + totalDisGoodsAmt);
        LogUtil.info("===================加价购起始金额======" + paramData.getGoodsDisAmt());
        // Below the start amount the activity is not triggered at all.
        if (totalDisGoodsAmt < paramData.getGoodsDisAmt()) {
            return 0;
        }
        // Besides switching off a zero start amount, this guard keeps the long division below from
        // throwing ArithmeticException on a zero divisor.
        if (paramData.getGoodsDisAmt() == 0L) {
            return 0;
        }
        //判断 是否每满启动 金额活动
        if (!paramData.isEveryTimeActivity()) {
            return 1;
        } else {
            // Integer division drops the remainder, so a total of 60 with a start amount of 25
            // gives 2 exchanges.
            long exchangeTimes = totalDisGoodsAmt / paramData.getGoodsDisAmt();
            LogUtil.info("===================换购次数======" + exchangeTimes);
            return exchangeTimes;
        }
    }


    @Override
    protected void initExchangeBaseInfo(ExchangeBuyActivityData activityData, AmtExchangeBuyDisParamData amtExchangeBuyDisParamData) {
        activityData.setPromotionId(amtExchangeBuyDisParamData.getPromotionId());
        activityData.setPromotionType(amtExchangeBuyDisParamData.getPromotionType());
        activityData.setExchangeStartAmt(amtExchangeBuyDisParamData.getGoodsDisAmt());
    }


    /**
     * Amounts are added once per list entry, so a goods id that appears twice in the list is
     * counted twice.
     */
    public long getTotalDisGoodsAmt(ItemDisData itemDisData, List<Long> goodsIdList) {
        long totalDisAmt = 0L;
        for (Long goodsId : goodsIdList) {
            totalDisAmt += getTotalDisGoodsAmt(itemDisData, goodsId);
        }
        return totalDisAmt;
    }

    /**
     * 统计指定商品的总优惠后金额（不含换购商品）
     */
    private long getTotalDisGoodsAmt(ItemDisData itemDisData, long goodsId) {
        long totalDisAmt = 0L;
        for (ItemDisDetailData disDetailData : itemDisData.getDetailDataList()) {
            if (disDetailData.getGoodsId() != goodsId) {
                continue;
            }
            // Lines that are themselves exchange goods are skipped so that the exchanged items do
            // not help reach the threshold.
            if (disDetailData.isExchangeBuyGoods()) {
                continue;
            }
            totalDisAmt += disDetailData.getGoodsTotalDisAmt();
        }
        return totalDisAmt;
    }
}
