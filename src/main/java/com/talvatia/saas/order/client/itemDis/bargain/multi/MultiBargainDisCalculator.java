/*
 * Applies the multi-piece bargain by walking the eligible details in order. Details whose quantity
 * cannot yet complete a group are gathered in a MultiBargainAlgorithm. When a detail reaches the
 * start number, it is split so that whole groups are priced exactly, and any leftover units feed
 * the next group. After the walk, DiffAmtSupplementer reconciles rounding, and initForbidShareData
 * is called last.
 */
package com.talvatia.saas.order.client.itemDis.bargain.multi;

import com.talvatia.saas.order.client.itemDis.ItemDetailSplitFactory;
import com.talvatia.saas.order.client.itemDis.ItemDisData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.itemDis.ItemDiscountCalculator;

//多件特价
public class MultiBargainDisCalculator implements ItemDiscountCalculator<MultiBargainDisParamData> {

    private DiffAmtSupplementer diffAmtSupplementer = new DiffAmtSupplementer();

    @Override
    public boolean needCalculate(ItemDisData disData, MultiBargainDisParamData paramData) {
        // A start number of zero or less can never form a group.
        if (paramData.getDisStartNumber() <= 0) {
            return false;
        }

        // removePartDisDetail runs before the count is taken, so the count reflects what remains
        // after that call.
        paramData.removePartDisDetail(disData);

        // Calculation is needed when the counted quantity is at least the start number.
        return !(disData.getUnPartDisGoodsDetailSizeByNumber(paramData.getGoodsIdList()) < paramData.getDisStartNumber());
    }

    @Override
    public void calculate(ItemDisData disData, MultiBargainDisParamData paramData) {

        MultiBargainAlgorithm algorithm = new MultiBargainAlgorithm(disData, paramData);

        for (ItemDisDetailData detailData : disData.getUnPartDisGoodsDetailList(paramData.getGoodsIdList())) {
            // A detail that keeps the running sum below the start number is only gathered.
            if (algorithm.nextSumBelowDisNum(detailData.getGoodsNumber())) {
                algorithm.addDetail(detailData);
            } else {
                calculateItemDis(disData, detailData, paramData, algorithm);
            }
        }

        // Details still gathered when the loop ends form an incomplete group and get no bargain
        // price here.
        diffAmtSupplementer.markUpAmtDiff(disData, paramData);
        disData.initForbidShareData(paramData);
    }

    private void calculateItemDis(ItemDisData disData, ItemDisDetailData detailData, MultiBargainDisParamData paramData, MultiBargainAlgorithm algorithm) {

        if (detailData == null) {
            return;
        }
        //加上该明细仍未达到促销数量 先累计
        if (algorithm.getReachDisLackNum() > detailData.getGoodsNumber()) {
            algorithm.addDetail(detailData);
            return;
        }

        //一个明细数量都不够
        if (detailData.getGoodsNumber() < paramData.getDisStartNumber()) {
            multipleDetailAlgorithm(disData, detailData, algorithm);
            return;
        }

        //够了N个完整的促销数量  N>=1
        double reachDisNum = detailData.getGoodsNumber() - (detailData.getGoodsNumber() % paramData.getDisStartNumber());

        ItemDetailSplitFactory factory = new ItemDetailSplitFactory(detailData, reachDisNum);


        // The full-group part is priced by its own algorithm, so the details already gathered keep
        // waiting.
        simpleSingleAlgorithm(disData, factory.getFixedNumData(), paramData);

        factory.replaceDetailData(disData);

        //剩余的走常规算法
        calculateItemDis(disData, factory.getRemainData(), paramData, algorithm);

    }

    //拆出补足促销数量的部分 与已累计的明细一起计算
    private void multipleDetailAlgorithm(ItemDisData disData, ItemDisDetailData detailData, MultiBargainAlgorithm algorithm) {

        // Example: 2 units gathered toward 3 leaves 1, so 1 unit is cut from the detail to
        // complete the group.
        double cutNewNum = algorithm.getReachDisLackNum();

        ItemDetailSplitFactory factory = new ItemDetailSplitFactory(detailData, cutNewNum);
        algorithm.addDetail(factory.getFixedNumData());

        // Pricing clears the algorithm first, so the remainder added next starts a fresh group.
        algorithm.calcMultiBargainDis();

        algorithm.addDetail(factory.getRemainData());

        factory.replaceDetailData(disData);
    }

    //处理商品数量 完全满足促销数量的倍数的情况，不考虑不够一倍的明细
    private void simpleSingleAlgorithm(ItemDisData disData, ItemDisDetailData detailData, MultiBargainDisParamData paramData) {
        // Uses a fresh instance so the caller's gathered details are not mixed into this group.
        MultiBargainAlgorithm algorithm = new MultiBargainAlgorithm(disData, paramData);
        algorithm.addDetail(detailData);
        algorithm.calcMultiBargainDis();
    }

    public void setDiffAmtSupplementer(DiffAmtSupplementer diffAmtSupplementer) {
        this.diffAmtSupplementer = diffAmtSupplementer;
    }
}
