/*
 * Gathers details until their quantity fills one promotion group, then prices that group. A single
 * detail gets a unit price of the group total divided by the start number. Several details instead
 * share the total in proportion to their original amounts. currentNum and previousNum track the
 * running quantity, and calcMultiBargainDis clears all gathered state so the same instance can
 * collect the next group.
 */
package com.talvatia.saas.order.client.itemDis.bargain.multi;

import com.talvatia.saas.order.client.itemDis.ItemDisData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.util.MathUtil;

import java.util.ArrayList;
import java.util.List;

public class MultiBargainAlgorithm {

    private List<ItemDisDetailData> detailList = new ArrayList<>();

    private double currentNum;

    private double previousNum;

    private MultiBargainDisParamData paramData;

    private ItemDisData disData;

    public MultiBargainAlgorithm(ItemDisData disData, MultiBargainDisParamData paramData) {
        this.paramData = paramData;
        this.disData = disData;
    }

    public void addDetail(ItemDisDetailData detailData) {
        if (detailData == null) {
            return;
        }
        this.detailList.add(detailData);

        // previousNum keeps the running total from before the latest add.
        this.previousNum = this.currentNum;

        currentNum = currentNum + detailData.getGoodsNumber();
    }

    public boolean nextSumBelowDisNum(double nextDetailNum) {
        // Strict comparison: a detail that brings the sum exactly to the start number returns
        // false, so the caller prices the group instead of gathering it.
        return this.currentNum + nextDetailNum <  paramData.getDisStartNumber();
    }

    public void clearDetail() {
        this.detailList.clear();
        previousNum = 0d;
        currentNum = 0d;
    }

    public double getCurrentNum() {
        return currentNum;
    }

    public void setCurrentNum(double currentNum) {
        this.currentNum = currentNum;
    }

    public double getPreviousNum() {
        return previousNum;
    }

    public void setPreviousNum(double previousNum) {
        this.previousNum = previousNum;
    }

    //当前数量离达到促销数量 还剩余的数量
    public double getReachDisLackNum() {
        // Example: start number 3 with 2 units gathered leaves 1.
        return  paramData.getDisStartNumber() - currentNum;
    }

    //计算促销 商品的总优惠金额按照比例分配到各个商品明细
    public double getDiscountRate() {
        // Ratio of the group total to the gathered original amount, e.g. 1000 over 1500 is about
        // 0.6667.
        return MathUtil.divide4Scale(paramData.getGoodsTotalDisAmt(), getTotalOriglAmt()).doubleValue();
    }

    public void calcMultiBargainDis() {

        // A single gathered detail is priced per unit; two or more are priced by ratio.
        if (detailList.size() == 1) {
            simpleCalcDis();
        } else {
            calcDisByRate();
        }

        clearDetail();
    }

    private void calcDisByRate() {
        double disRate = getDiscountRate();
        // A ratio of 1 or more means the promotion would not lower the price, so the details keep
        // their current amounts.
        if (disRate >= 1) {
            return;
        }

        for (ItemDisDetailData detailData : detailList) {
            // Each detail's discounted total is its original amount times the ratio, with the
            // fraction dropped.
            detailData.initGoodsDisAmtByTotal(MathUtil.multiplyNoScale(Long.valueOf(sumGoodsOriglAmtNum(detailData)), Double.valueOf(disRate)).longValue());
            disData.initSingleDisBaseData(detailData, paramData);
        }
    }

    private void simpleCalcDis() {
        ItemDisDetailData mainDetail = detailList.get(0);

        long singleGoodsDisPrice = MathUtil.divide(paramData.getGoodsTotalDisAmt(), paramData.getDisStartNumber()).longValue();
        // Keeps the existing discounted price when the bargain unit price is not lower.
        if (singleGoodsDisPrice >= mainDetail.getGoodsDisPrice()) {
            return;
        }

        mainDetail.setGoodsDisPrice(singleGoodsDisPrice);
        disData.initSingleDisBaseData(mainDetail, paramData);
    }

    private long getTotalOriglAmt() {
        long total = 0;
        for (ItemDisDetailData detailData : detailList) {
            total = total + sumGoodsOriglAmtNum(detailData);
        }
        return total;
    }

    public long sumGoodsOriglAmtNum(ItemDisDetailData detailData) {
        return MathUtil.multiplyNoScale(Long.valueOf(detailData.getGoodsPrice()), Double.valueOf(detailData.getGoodsNumber())).longValue();
    }

}
