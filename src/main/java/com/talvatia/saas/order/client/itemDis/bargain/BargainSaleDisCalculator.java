/*
 * Calculator for a single goods item's special price. needCalculate returns false when the goods
 * is already in a partial discount or has no eligible lines. calculate sets the fixed goodsDisAmt
 * on every eligible line, or, when the cashier limit is on, only up to the allowed units,
 * splitting the line that crosses the limit. Unlike AbstractBargainCalculator, it does not remove
 * earlier marked lines and does not check a start quantity.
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
public class BargainSaleDisCalculator implements ItemDiscountCalculator<BargainItemDisParamData> {

	@Override
	public boolean needCalculate(ItemDisData disData, BargainItemDisParamData paramData) {
        // 若商品当前为部分优惠列表中的商品,则不需要再进行特价处理
        if (disData.isGoodsAlreadyPartDiscount(paramData.getGoodsId())) {
            return false;
        }
        // Any positive count from getUnPartDisGoodsDetailSizeForBargain qualifies; zero or a
        // negative count returns false.
        return !(disData.getUnPartDisGoodsDetailSizeForBargain(paramData.getGoodsId()) <= 0);
    }

	@Override
	public void calculate(ItemDisData disData, BargainItemDisParamData paramData) {
        List<ItemDisDetailData> unPartDisGoodsDetailList = disData.getUnPartDisGoodsDetailList(paramData.getGoodsId());
        // 判断是否启动收银员权限
        if (!paramData.isOpenCashierLimit()) {
            for (ItemDisDetailData detailData : unPartDisGoodsDetailList) {
                // 单条处理
                singleCalculate(disData, detailData, paramData);
            }
            return;
        }
        // Example with a limit of 2 and lines of 1 and 3 units: the first line is priced in full,
        // leaving 1; the second exceeds that, so the factory built with 1 supplies the part to
        // price, replaceDetailData updates disData, and the count drops to -2, which ends the
        // loop.
        long cashierLimitTimes = paramData.getCashierLimitTimes();
        for (ItemDisDetailData detailData : unPartDisGoodsDetailList) {
            if (cashierLimitTimes <= 0) {
                break;
            }
            long goodsNumLong = detailData.getGoodsNumLong();
            if (goodsNumLong <= cashierLimitTimes) {
                singleCalculate(disData, detailData, paramData);
            } else {
                ItemDetailSplitFactory factory = new ItemDetailSplitFactory ( detailData,
                        cashierLimitTimes );
                singleCalculate(disData, factory.getFixedNumData(), paramData);
                factory.replaceDetailData(disData);
            }
            cashierLimitTimes = cashierLimitTimes - goodsNumLong;

        }
	}

    /**
     * Every line gets the same goodsDisAmt, whatever its goods or quantity.
     */
    private void singleCalculate(ItemDisData disData, ItemDisDetailData detailData, BargainItemDisParamData paramData) {
        disData.initSingleDisBaseData(detailData, paramData);
        detailData.setGoodsDisPrice(paramData.getGoodsDisAmt());
    }
}
