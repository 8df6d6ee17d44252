/*
 * Parameters for a special price across several goods: the exchange map's keys are the goods the
 * promotion covers, and its values are each goods item's special price.
 */
package com.talvatia.saas.order.client.itemDis.bargain.cross;

import com.talvatia.saas.order.client.itemDis.bargain.AbstractBargainParamData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CrossBargainSaleParamData extends AbstractBargainParamData {

    /**
     * 兑换商品清单
     * Value：商品特价金额
     */
    private Map<Long, Long> exchangeGoodsMap = new HashMap<>();

    /**
     * Copies the key set into a new list whose order follows HashMap iteration and is therefore
     * unspecified.
     */
    @Override
    public List<Long> getGoodsIdList() {
        ArrayList<Long> list = new ArrayList<>();
        list.addAll(exchangeGoodsMap.keySet());
        return list;
    }

    public Map<Long, Long> getExchangeGoodsMap() {
        return exchangeGoodsMap;
    }

    public void setExchangeGoodsMap(Map<Long, Long> exchangeGoodsMap) {
        this.exchangeGoodsMap = exchangeGoodsMap;
    }

    /**
     * The id must be a key in the map: a missing entry gives null, and unboxing that null to long
     * throws NullPointerException.
     */
    public long getGoodsSalePrice(long goodsId) {
        return exchangeGoodsMap.get(goodsId);
    }

    @Override
    public String getPromotionType() {
        return "20";
    }
}
