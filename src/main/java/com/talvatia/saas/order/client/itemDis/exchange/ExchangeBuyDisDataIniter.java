/*
 * Builds the exchange-buy summary for one promotion from the order's details. It collects the
 * details already discounted under this promotion's id. It then makes one summary line per
 * exchangeable goods id carrying the configured price and the quantity taken, and derives the
 * remaining quantity, name and total amount.
 */
package com.talvatia.saas.order.client.itemDis.exchange;

import com.talvatia.saas.order.client.itemDis.ItemDisData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;

import java.util.ArrayList;
import java.util.List;

/**
 * <p> 超值换购数据初始化器
 */
public class ExchangeBuyDisDataIniter {

    /**
     * The order of calls matters. The total must be set before initRemainExchangeGoodsNum reads
     * it, and the line list must be set before the remaining quantity and name are derived.
     */
    public static ExchangeBuyActivityData initExchangeBuyDisData(ItemDisData itemDisData, AbstractExchangeBuyParamData paramData, double totalNum) {
        ExchangeBuyActivityData activityData = new ExchangeBuyActivityData();
        activityData.setTotalExchangeGoodsNum(totalNum);
        List<ItemDisDetailData> disDetailDataList = getAlreadyExchangeDetailList(itemDisData, paramData);
        activityData.setExchangeActivityList(initExchangeActivityDetailData(disDetailDataList, paramData));
        activityData.initRemainExchangeGoodsNum();
        activityData.initExchangeBuyName();
        // The amount sums every matched detail of this promotion, whether or not its goods id is
        // an exchange key.
        activityData.initTotalExchangeAmt(disDetailDataList);
        return activityData;
    }



    /**
     * Adds a line for every exchangeable id even when none was taken, in which case its quantity
     * is 0. Every gift id has a price, because both come from the same map.
     */
    private static List<ExchangeActivityDetailData> initExchangeActivityDetailData(List<ItemDisDetailData> disDetailDataList, AbstractExchangeBuyParamData paramData) {
        List<ExchangeActivityDetailData> exchangeActivityDetailDataList = new ArrayList<>();
        for (long exchangeGoodsId : paramData.getGiftList()) {
            ExchangeActivityDetailData detailData = new ExchangeActivityDetailData();
            detailData.setGoodsId(exchangeGoodsId);
            detailData.setGoodsDisPrice(paramData.getExchangeBuyPrice(exchangeGoodsId));
            detailData.setAlreadyExchangeNum(getAlreadyExchangeNum(disDetailDataList, exchangeGoodsId));
            exchangeActivityDetailDataList.add(detailData);
        }
        return exchangeActivityDetailDataList;
    }

    /**
     * Adds up the quantities of all matching details. For example, two details of the same goods
     * with 1 and 2 give 3, and no matches give 0.
     */
    private static double getAlreadyExchangeNum(List<ItemDisDetailData> disDetailDataList, long exchangeGoodsId) {
        double result = 0D;
        for (ItemDisDetailData detailData : disDetailDataList) {
            if (detailData.getGoodsId() == exchangeGoodsId) {
                result += detailData.getGoodsNumber();
            }
        }
        return result;
    }

    private static List<ItemDisDetailData> getAlreadyExchangeDetailList(ItemDisData itemDisData, AbstractExchangeBuyParamData paramData) {
        List<ItemDisDetailData> exchangeBuyList = new ArrayList<>();
        for (ItemDisDetailData detailData : itemDisData.getDetailDataList()) {
            // A detail counts only if it is marked discounted and its promotion id equals this
            // activity's, so details discounted by another promotion are left out.
            if (detailData.isDiscounted() && paramData.getPromotionId() == detailData.getPromotionId()) {
                exchangeBuyList.add(detailData);
            }
        }
        return exchangeBuyList;
    }
}
