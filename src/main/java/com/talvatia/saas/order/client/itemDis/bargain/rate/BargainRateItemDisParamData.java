/*
 * Holds the rate bargain settings: the multiplier applied to unit prices and the eligible goods
 * ids. It reports the fixed type code "03".
 */
package com.talvatia.saas.order.client.itemDis.bargain.rate;

import com.talvatia.saas.order.client.itemDis.bargain.AbstractBargainParamData;

import java.util.ArrayList;
import java.util.List;

public class BargainRateItemDisParamData extends AbstractBargainParamData{

    /**
     * Multiplied straight into the unit price, so a value below 1 lowers it, e.g. 0.95 turns 2000
     * into 1900.
     */
    private double goodsDiscount;

    private List<Long> goodsIdList = new ArrayList<>();

    @Override
    public List<Long> getGoodsIdList() {
        return goodsIdList;
    }

    public void setGoodsIdList(List<Long> goodsIdList) {
        this.goodsIdList = goodsIdList;
    }

    public void addGoodsId(long goodsId) {
        // Skips ids already present so each goods id appears once.
        if (goodsIdList.contains(goodsId)) {
            return;
        }
        goodsIdList.add(goodsId);
    }

    public double getGoodsDiscount() {
        return goodsDiscount;
    }

    public void setGoodsDiscount(double goodsDiscount) {
        this.goodsDiscount = goodsDiscount;
    }

    @Override
    public String getPromotionType() {
        return "03";
    }
}
