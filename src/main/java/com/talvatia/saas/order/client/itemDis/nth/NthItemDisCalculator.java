/*
 * Applies an Nth-item discount to each configured goods ID on its own, rather than pooling all IDs
 * the way the cross calculator does. needCalculate first strips details that already carry a part
 * discount. It then drops goods IDs whose remaining quantity is below the start number and reports
 * whether any ID is left. calculate walks a copy of the surviving IDs. For each one it narrows the
 * shared param object's goods list to that single ID, runs the cross discount calculator, and then
 * restores the full list.
 */
package com.talvatia.saas.order.client.itemDis.nth;

import com.talvatia.saas.order.client.itemDis.ItemDisData;
import com.talvatia.saas.order.client.itemDis.ItemDiscountCalculator;
import com.talvatia.saas.order.client.itemDis.nth.cross.dis.CrossNthItemDisCalculator;

import java.util.ArrayList;
import java.util.List;

public class NthItemDisCalculator implements ItemDiscountCalculator<NthItemDisParamData> {

    /**
     * Default delegate that does the per-goods work; setCrossNthItemDisCalculator can replace it.
     */
    private CrossNthItemDisCalculator crossNthItemDisCalculator = new CrossNthItemDisCalculator();

    @Override
    public boolean needCalculate(ItemDisData orderDisData, NthItemDisParamData nthItemDisParamData) {
        // 如果商品已经参与部分优惠，那么
        // （非部分优惠商品详情中，某商品数量<第N份商品数量）将此商品移除，参与计算的商品不能返回0
        nthItemDisParamData.removePartDisDetail(orderDisData);

        // Iterates a copy because the body removes IDs from the live list. Since goodsId is a
        // Long, remove(Object) is chosen rather than remove(int index).
        for (Long goodsId : new ArrayList<>(nthItemDisParamData.getGoodsIdList())) {
            // For example, with a start number of 3, a goods ID that has only 2 units without a
            // part discount is removed and so earns nothing.
            if (orderDisData.getUnPartDisGoodsDetailSizeByNumber(goodsId) < nthItemDisParamData.getDisStartNumber()) {
                nthItemDisParamData.getGoodsIdList().remove(goodsId);
            }
        }

        return nthItemDisParamData.getGoodsIdList().size() != 0;
    }

    @Override
    public void calculate(ItemDisData orderDisData, NthItemDisParamData nthItemDisParamData) {
        // 以商品为维度逐个计算
        for (Long goodsId : new ArrayList<>(nthItemDisParamData.getGoodsIdList())) {
            calculateSingle(orderDisData, goodsId, nthItemDisParamData);
        }
    }

    /**
     * Temporarily makes the shared param hold only this goods ID, so that the cross calculator
     * pools just this item's details.
     */
    private void calculateSingle(ItemDisData orderDisData, long goodsId, NthItemDisParamData nthItemDisParamData) {
        List<Long> goodsIdList = new ArrayList<>();
        goodsIdList.add(goodsId);

        List<Long> allGoodsIdList = nthItemDisParamData.getGoodsIdList();
        nthItemDisParamData.setGoodsIdList(goodsIdList);
        // The finally block restores the full list even if the delegate throws, so later goods IDs
        // and the caller still see every ID.
        try {
            crossNthItemDisCalculator.calculate(orderDisData, nthItemDisParamData);
        } finally {
            nthItemDisParamData.setGoodsIdList(allGoodsIdList);
        }
    }

    public void setCrossNthItemDisCalculator(CrossNthItemDisCalculator crossNthItemDisCalculator) {
        this.crossNthItemDisCalculator = crossNthItemDisCalculator;
    }
}
