/*
 * Groups one TimesCardInfo with the order goods it is weighed against. It also holds a flag read
 * through isRequire, the discounted goods list and a string selection marker for the times-card
 * calculation.
 */
package com.talvatia.saas.order.client.member.timesCard.data;

import com.talvatia.saas.order.client.data.resp.GoodsDisTimes;

import java.util.ArrayList;
import java.util.List;

public class TimesCardCalcData {
    private TimesCardInfo card;
    private List<OrderGoodsInfo> orderGoodsList;
    /**
     * The accessors are isRequire and setRequire, not isIsRequire.
     */
    private boolean isRequire;
    //优惠的商品列表
    private List<GoodsDisTimes> goodsRelateList =new ArrayList<>();
    /**是否被用户选择使用*/
    private String hasSelect ="0";

    public List<OrderGoodsInfo> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(List<OrderGoodsInfo> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

    public TimesCardInfo getCard() {
        return this.card;
    }

    public void setCard(TimesCardInfo card) {
        this.card = card;
    }

    public boolean isRequire() {
        return isRequire;
    }

    public void setRequire(boolean isRequire) {
        this.isRequire = isRequire;
    }

    /**
     * The field starts as an empty ArrayList, so callers can add to it directly.
     * setGoodsRelateList can still replace it with null.
     */
    public List<GoodsDisTimes> getGoodsRelateList() {
        return goodsRelateList;
    }

    public void setGoodsRelateList(List<GoodsDisTimes> goodsRelateList) {
        this.goodsRelateList = goodsRelateList;
    }

    /**
     * A string that starts at "0", not a boolean. Callers compare its text.
     */
    public String getHasSelect() {
        return hasSelect;
    }

    public void setHasSelect(String hasSelect) {
        this.hasSelect = hasSelect;
    }
}
