/*
 * Runs item promotions over one order's details, sending each promotion to a calculator chosen by
 * its type code. The map is filled once per factory instance. For each promotion, calculate asks
 * the chosen calculator whether the promotion applies, lets it change the ItemDisData, and then
 * re-sorts the details by queue number. After the last promotion it rebuilds the order's total
 * reduction from the details.
 */
package com.talvatia.saas.order.client.itemDis;

import com.talvatia.saas.order.client.itemDis.bargain.BargainSaleDisCalculator;
import com.talvatia.saas.order.client.itemDis.bargain.cross.CrossBargainSaleCalculator;
import com.talvatia.saas.order.client.itemDis.bargain.multi.MultiBargainDisCalculator;
import com.talvatia.saas.order.client.itemDis.bargain.rate.BargainRateSaleDisCalculator;
import com.talvatia.saas.order.client.itemDis.bargain.reduce.BargainReduceDisCalculator;
import com.talvatia.saas.order.client.itemDis.exchange.amt.AmtExchangeBuyDisCalculator;
import com.talvatia.saas.order.client.itemDis.exchange.num.NumExchangeBuyDisCalculator;
import com.talvatia.saas.order.client.itemDis.gift.BuyGiftItemDisCalculator;
import com.talvatia.saas.order.client.itemDis.nth.NthItemDisCalculator;
import com.talvatia.saas.order.client.itemDis.nth.cross.dis.CrossNthItemDisCalculator;
import com.talvatia.saas.order.client.itemDis.nth.cross.fixed.CrossNthFixedPriceCalculator;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商品优惠计算器工厂，按营销活动类型选择计算器
 */
public class ItemDisCalcFactory {

    /**
     * Keys are two-digit type code strings. "03" and "21" map to two separate instances of the
     * same calculator class.
     */
    private Map<String, ItemDiscountCalculator> calcMap = new HashMap<>();

    public ItemDisCalcFactory() {
        calcMap.put("01", new NthItemDisCalculator());
        calcMap.put("02", new BuyGiftItemDisCalculator());
        calcMap.put("03", new BargainRateSaleDisCalculator());
        calcMap.put("04", new BargainSaleDisCalculator());
        calcMap.put("07", new CrossNthItemDisCalculator());
        calcMap.put("09", new MultiBargainDisCalculator());
        calcMap.put("16", new CrossNthFixedPriceCalculator());
        calcMap.put("17", new NumExchangeBuyDisCalculator());
        calcMap.put("18", new AmtExchangeBuyDisCalculator());
        calcMap.put("19", new BargainReduceDisCalculator());
        calcMap.put("20", new CrossBargainSaleCalculator());
        calcMap.put("21", new BargainRateSaleDisCalculator());
    }

    /**
     * 依次按每个优惠活动计算商品优惠
     *
     * @param disData 需要计算营销的商品数据
     * @param disActivityList 优惠活动
     */
    public void calculate(ItemDisData disData, List<ItemDisBaseParam> disActivityList) {
        // Promotions apply in list order, and each one sees the details as the previous ones left
        // them.
        for (ItemDisBaseParam disParam : disActivityList) {
            // A type code with no registered calculator gives null here, and the next call would
            // then throw a NullPointerException.
            ItemDiscountCalculator calculator = calcMap.get(disParam.getPromotionType());

            //条件不满足则跳过该活动
            if (!calculator.needCalculate(disData, disParam)) {
                continue;
            }

            //开始计算优惠
            calculator.calculate(disData, disParam);

            //按排队序号重新排序商品
            sortDetailList(disData.getDetailDataList());
        }

        //整单总减差额为各个商品的减免差价的总和
        disData.initItemDisReduceAmt();

    }

    private void sortDetailList(List<ItemDisDetailData> detailDataList) {
        Collections.sort(detailDataList, new Comparator<ItemDisDetailData>() {
            @Override
            public int compare(ItemDisDetailData o1, ItemDisDetailData o2) {
                // Orders details by ascending queueNum.
                return o1.getQueueNum() - o2.getQueueNum();
            }
        });
    }

}
