/*
 * Holds the multi-piece bargain settings read by the calculator: the quantity that forms one
 * group, the total amount for one full group, and the eligible goods ids. It reports the fixed
 * type code "09".
 */
package com.talvatia.saas.order.client.itemDis.bargain.multi;

import com.talvatia.saas.order.client.itemDis.ItemDisBaseParam;

import java.util.ArrayList;
import java.util.List;

public class MultiBargainDisParamData extends ItemDisBaseParam {

    /**
     * Quantity per group; it is a double, so fractional quantities are compared directly.
     */
    private double disStartNumber;

    /**
     * Amount for one complete group; per-unit and ratio pricing both divide it.
     */
    private long goodsTotalDisAmt;

    private List<Long> goodsIdList = new ArrayList<>();

    @Override
    public List<Long> getGoodsIdList() {
        return goodsIdList;
    }

    public void setGoodsIdList(List<Long> goodsIdList) {
        this.goodsIdList = goodsIdList;
    }

    public double getDisStartNumber() {
        return disStartNumber;
    }

    public void setDisStartNumber(double disStartNumber) {
        this.disStartNumber = disStartNumber;
    }

    public void addGoodsId(long goodsId) {
        // Skips ids already present so each goods id appears once.
        if (goodsIdList.contains(goodsId)) {
            return;
        }
        goodsIdList.add(goodsId);
    }

    public long getGoodsTotalDisAmt() {
        return goodsTotalDisAmt;
    }

    public void setGoodsTotalDisAmt(long goodsTotalDisAmt) {
        this.goodsTotalDisAmt = goodsTotalDisAmt;
    }

    @Override
    public String getPromotionType() {
        return "09";
    }
}
