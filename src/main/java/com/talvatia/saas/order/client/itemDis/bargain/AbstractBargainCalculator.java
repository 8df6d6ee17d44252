/*
 * Applies a special-price promotion to order detail lines whose goods are in the parameter's goods
 * list and are not already part of a partial discount. needCalculate must run before calculate: it
 * first removes lines earlier marked for this promotion, then checks the start quantity. calculate
 * gives each eligible line the price returned by the subclass's initGoodsDisPrice, and when the
 * cashier limit is on it caps how many units get that price.
 */
package com.talvatia.saas.order.client.itemDis.bargain;

import com.talvatia.saas.order.client.itemDis.ItemDetailSplitFactory;
import com.talvatia.saas.order.client.itemDis.ItemDisData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.itemDis.ItemDiscountCalculator;

import java.util.List;

/**
 * @Description: 特价计算器
 */
public abstract class AbstractBargainCalculator<T extends AbstractBargainParamData> implements ItemDiscountCalculator<T> {

    /**
     * Returns true when the count from getUnPartDisGoodsDetailSizeByNumber is at least
     * disStartNumber; for example, a count of 2 against a start number of 3 gives false, while 3
     * against 3 gives true.
     */
    @Override
    public boolean needCalculate(ItemDisData disData, T paramData) {
        // 先将已添加参与优惠活动的明细删除
        paramData.removePartDisDetail(disData);
        // 判断是否达到启动数量
        return !(disData.getUnPartDisGoodsDetailSizeByNumber(paramData.getGoodsIdList()) < paramData.getDisStartNumber());
    }

    @Override
    public void calculate(ItemDisData disData, T paramData) {
        List<ItemDisDetailData> unPartDisGoodsDetailList = disData.getUnPartDisGoodsDetailList(paramData.getGoodsIdList());
        // 判断是否启动收银员权限
        if (!paramData.isOpenCashierLimit()) {
            for (ItemDisDetailData detailData : unPartDisGoodsDetailList) {
                // 单条处理
                singleCalculate(disData, detailData, paramData);
            }
            return;
        }
        // Holds the units the cashier may still discount; each processed line subtracts its
        // whole-number quantity.
        long remainingTimes = paramData.getCashierLimitTimes();
        for (ItemDisDetailData detailData : unPartDisGoodsDetailList) {
            if (remainingTimes <= 0) {
                break;
            }
            long goodsNumLong = detailData.getGoodsNumLong();
            // Example with a limit of 5: a 3-unit line is priced in full, leaving 2; a following
            // 4-unit line exceeds 2, so the factory built with 2 supplies the fixed part to price,
            // replaceDetailData updates disData, and the remainder drops to -2, which ends the
            // loop.
            if (goodsNumLong <= remainingTimes) {
                singleCalculate(disData, detailData, paramData);
            } else {
                ItemDetailSplitFactory factory = new ItemDetailSplitFactory(detailData, remainingTimes);
                singleCalculate(disData, factory.getFixedNumData(), paramData);
                factory.replaceDetailData(disData);
            }
            remainingTimes = remainingTimes - goodsNumLong;

        }
    }

    /**
     * Base promotion data is initialised on disData before the subclass's price is written to the
     * line.
     */
    private void singleCalculate(ItemDisData disData, ItemDisDetailData detailData, T paramData) {
        disData.initSingleDisBaseData(detailData, paramData);
        detailData.setGoodsDisPrice(initGoodsDisPrice(detailData, paramData));
    }

    /**
     * 不同的特价金额
     */
    protected abstract long initGoodsDisPrice(ItemDisDetailData detailData, T paramData);
}
