/*
 * Base calculator for exchange-buy promotions, where qualifying orders may buy listed goods at set
 * prices. Subclasses decide how many times the activity triggers and fill in the extra summary
 * fields. calculate first reprices each waiting detail at its exchange price. It then asks
 * ExchangeBuyDisDataIniter to build the activity summary from the order's details and stores that
 * summary on the order data.
 */
package com.talvatia.saas.order.client.itemDis.exchange;

import com.talvatia.saas.order.client.itemDis.ItemDisData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.itemDis.ItemDisUtil;
import com.talvatia.saas.order.client.itemDis.ItemDiscountCalculator;

import java.util.List;

/**
 * <p> 抽象超值换购计算器
 */
public abstract class AbstractExchangeBuyCalculator<T extends AbstractExchangeBuyParamData> implements ItemDiscountCalculator<T> {

    /**
     * A trigger count of zero means the activity does not apply, so calculate should only run when
     * this returns true.
     */
    @Override
    public boolean needCalculate(ItemDisData itemDisData, T paramData) {
        return calcGiftActivityTimes(itemDisData, paramData) != 0;
    }

    /**
     * The details are repriced before the summary is built, because the initer reads the order's
     * detail list to count what has already been exchanged. initExchangeBaseInfo runs last so
     * subclass fields go onto the finished summary.
     */
    @Override
    public void calculate(ItemDisData itemDisData, T paramData) {
        // 等待换购的明细
        List<ItemDisDetailData> waitExchangeBuyList = itemDisData.getWaitExchangeBuyGoodsList();
        // 对参与换购的菜品明细设置换购相关内容
        exchangeBuyDetailData(itemDisData, waitExchangeBuyList, paramData);
        ExchangeBuyActivityData exchangeBuyData = ExchangeBuyDisDataIniter.initExchangeBuyDisData(itemDisData, paramData, getExchangeBuyNum(itemDisData, paramData));
        initExchangeBaseInfo(exchangeBuyData, paramData);
        itemDisData.setExchangeBuyActivityData(exchangeBuyData);
    }

    /**
     * The allowed exchange quantity is the gift count per trigger times the trigger count. For
     * example, a gift count of 2 and 3 triggers allow 6 items. A gift count left at 0 counts as 1
     * here, so 3 triggers allow 3 items.
     */
    private double getExchangeBuyNum(ItemDisData itemDisData, T paramData) {
        long times = calcGiftActivityTimes(itemDisData, paramData);
        return paramData.getGiftGoodsNumber() * times;
    }

    /**
     * 换购：按价格升序为每条明细设置换购价
     */
    private void exchangeBuyDetailData(ItemDisData itemDisData, List<ItemDisDetailData> detailList, T paramData) {
        // Nothing waits for exchange, so the method returns before sorting.
        if (detailList.size() == 0) {
            return;
        }
        // Sorting sets the order in which details are repriced, from cheapest first.
        ItemDisUtil.sortByPriceAsc(detailList);
        for (ItemDisDetailData detailData : detailList) {
            exchangeBuySingleData(itemDisData, detailData, paramData);
        }
    }

    /**
     * Every waiting detail's goods id must be a key of the exchange price map. If it is not,
     * getExchangeBuyPrice fails when it unboxes a missing value.
     */
    private void exchangeBuySingleData(ItemDisData itemDisData, ItemDisDetailData detailData, T paramData) {
        itemDisData.initSingleDisBaseData(detailData, paramData);
        detailData.setGoodsDisPrice(paramData.getExchangeBuyPrice(detailData.getGoodsId()));
    }

    /**
     * With the all-goods flag set, every goods id on the order counts toward the threshold and the
     * configured list is ignored.
     */
    protected List<Long> getThresholdGoodsList(ItemDisData itemDisData, AbstractExchangeBuyParamData paramData) {
        if (paramData.isAllGoods()) {
            return itemDisData.getAllGoodsIdList();
        }
        return paramData.getGoodsIdList();
    }


    /**
     * 计算赠送活动实际送货次数
     */
    protected abstract long calcGiftActivityTimes(ItemDisData itemDisData, T paramData);

    /**
     * 初始化超值换购相关基础信息
     */
    protected abstract void initExchangeBaseInfo(ExchangeBuyActivityData exchangeBuyData, T paramData);
}
