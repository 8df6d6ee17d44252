/*
 * Holds the settings for the fixed-amount reduction promotion: the goods ids it applies to and the
 * single amount taken off each matching detail.
 */
package com.talvatia.saas.order.client.itemDis.bargain.reduce;

import com.talvatia.saas.order.client.itemDis.bargain.AbstractBargainParamData;

import java.util.ArrayList;
import java.util.List;

/**
 * <p> 满钱立减参数设置
 */
public class BargainReduceDisParamData extends AbstractBargainParamData {

    /**
     * Starts as an empty list, so adding ids works without first calling the setter.
     */
    private List<Long> goodsIdList = new ArrayList<Long>();

    private long goodsDisAmt;

    @Override
    public List<Long> getGoodsIdList() {
        return goodsIdList;
    }

    /**
     * Stores the given list itself, so later calls to addGoodsId change the caller's list as well.
     */
    public void setGoodsIdList(List<Long> goodsIdList) {
        this.goodsIdList = goodsIdList;
    }

    /**
     * Uses a linear contains check to skip duplicates, so each id appears at most once when added
     * through this method.
     */
    public void addGoodsId(long goodsId) {
        if (goodsIdList.contains(goodsId)) {
            return;
        }
        goodsIdList.add(goodsId);
    }

    public long getGoodsDisAmt() {
        return goodsDisAmt;
    }

    public void setGoodsDisAmt(long goodsDisAmt) {
        this.goodsDisAmt = goodsDisAmt;
    }

    @Override
    public String getPromotionType() {
        // Returns a constant type code, the same for every instance of this class.
        return "19";
    }
}
