/*
 * Works out how many times an exchange purchase triggered by reaching a quantity applies, summing
 * the quantities of the threshold goods with exchange lines left out. When the activity repeats on
 * each multiple of the threshold, initExchangeBaseInfo scales the start quantity it records by how
 * many rounds the exchange goods cover.
 */
package com.talvatia.saas.order.client.itemDis.exchange.num;

import com.talvatia.saas.order.client.itemDis.ItemDisData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.itemDis.exchange.AbstractExchangeBuyCalculator;
import com.talvatia.saas.order.client.itemDis.exchange.ExchangeBuyActivityData;
import com.talvatia.saas.order.client.util.MathUtil;

import java.util.List;

/**
 * 满指定数量换购
 */
public class NumExchangeBuyDisCalculator extends AbstractExchangeBuyCalculator<NumExchangeBuyParamData> {


    @Override
    protected long calcGiftActivityTimes(ItemDisData itemDisData, NumExchangeBuyParamData paramData) {
        // Returning early on a non-positive start number also keeps the division at the end from
        // dividing by zero.
        if (paramData.getDisStartNumber() <= 0) {
            return 0L;
        }
        double totalGoodsSize = getTotalGoodsSize(itemDisData, getThresholdGoodsList(itemDisData, paramData));
        if (totalGoodsSize < paramData.getDisStartNumber()) {
            return 0L;
        }
        //判断 是否每满启动 数量活动
        if (!paramData.isEveryTimeActivity()) {
            return 1;
        }
        // The cast truncates, so 7.5 units with a start number of 3 gives 2.5, which becomes 2.
        return (long) (totalGoodsSize / paramData.getDisStartNumber());
    }

    @Override
    protected void initExchangeBaseInfo(ExchangeBuyActivityData activityData, NumExchangeBuyParamData paramData) {
        activityData.setPromotionId(paramData.getPromotionId());
        activityData.setPromotionType(paramData.getPromotionType());
        activityData.setExchangeStartNum(paramData.getDisStartNumber());
        // This uses whatever total exchange quantity the activity data holds at this point. For
        // example, a total of 4 against 2 per round gives times 2, so a start number of 3 is
        // recorded as 6.
        if (paramData.isEveryTimeActivity() && activityData.getTotalExchangeGoodsNum() != paramData.getGiftGoodsNumber()) {
            long times = MathUtil.divide(activityData.getTotalExchangeGoodsNum(), paramData.getGiftGoodsNumber()).longValue();
            activityData.setExchangeStartNum(paramData.getDisStartNumber() * times);
        }
    }

    /**
     * 统计指定商品列表中，可参与换购的商品总数量
     */
    public double getTotalGoodsSize(ItemDisData itemDisData, List<Long> goodsIdList) {
        double totalNum = 0d;
        for (Long goodsId : goodsIdList) {
            totalNum += getTotalGoodsSize(itemDisData, goodsId);
        }
        return totalNum;
    }

    /**
     * Quantities are doubles, so fractional units add up as they are, and exchange lines are left
     * out as in the amount version.
     */
    public double getTotalGoodsSize(ItemDisData itemDisData, long goodsId) {
        double totalNum = 0d;
        for (ItemDisDetailData disDetailData : itemDisData.getDetailDataList()) {
            if (disDetailData.getGoodsId() != goodsId) {
                continue;
            }
            if (disDetailData.isExchangeBuyGoods()) {
                continue;
            }
            totalNum += disDetailData.getGoodsNumber();
        }
        return totalNum;
    }

}
