/*
 * Base settings for an exchange-buy promotion. They hold the start quantity, the qualifying goods,
 * a map from each exchangeable goods id to its price, the trigger mode and the number of gifts per
 * trigger. The calculator and the initer read these to price details and to build the activity
 * summary.
 */
package com.talvatia.saas.order.client.itemDis.exchange;

import com.talvatia.saas.order.client.itemDis.ItemDisBaseParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p> 换购活动参数
 */
public abstract class AbstractExchangeBuyParamData extends ItemDisBaseParam {

    /**
     * 参数：达到数量才能换购
     */
    private double disStartNumber;

    /**
     * 参与的菜品，如果 isAllGoods 是true,那么表示全部菜品
     */
    private List<Long> goodsIdList = new ArrayList<Long>();

    /**
     * 参数：被换购的菜品以及需要的金额
     */
    private Map<Long, Long> exchangeGoodsMap = new HashMap<>();

    /**
     * 赠送类型，"1" 表示每次均触发
     */
    private String everyType ;

    /**
     * 每次赠送数量,默认只赠送一份
     */
    private double giftGoodsNumber;

    /**
     * 是否生效于全部商品
     */
    private boolean isAllGoods;

    @Override
    public List<Long> getGoodsIdList() {
        return goodsIdList;
    }

    /**
     * Returns the live map, so changes made by callers affect the prices and gift list seen later.
     */
    public Map<Long, Long> getExchangeGoodsMap() {
        return exchangeGoodsMap;
    }

    public double getDisStartNumber() {
        return disStartNumber;
    }

    public void setDisStartNumber(double disStartNumber) {
        this.disStartNumber = disStartNumber;
    }

    /**
     * Builds a new list on each call, in the map's iteration order. For a HashMap that order is
     * not guaranteed.
     */
    public List<Long> getGiftList() {
        return new ArrayList<>(exchangeGoodsMap.keySet());
    }

    public void setExchangeGoodsMap(Map<Long, Long> exchangeGoodsMap) {
        this.exchangeGoodsMap = exchangeGoodsMap;
    }

    public void setGoodsIdList(List<Long> goodsIdList) {
        this.goodsIdList = goodsIdList;
    }

    /**
     * The map value is unboxed to a primitive, so an id that is not a key throws
     * NullPointerException instead of returning a default.
     */
    public long getExchangeBuyPrice(long goodsId) {
        return exchangeGoodsMap.get(goodsId);
    }

    /**
     * An unset or zero count is treated as one gift, so 0 becomes 1 while 2.5 stays 2.5.
     */
    public double getGiftGoodsNumber() {
        return giftGoodsNumber == 0 ? 1 : giftGoodsNumber;
    }

    public void setGiftGoodsNumber(double giftGoodsNumber) {
        this.giftGoodsNumber = giftGoodsNumber;
    }

    /**
     * Comparing from the literal keeps a null type false instead of throwing.
     */
    public boolean isEveryTimeActivity() {
        return "1".equals(everyType);
    }

    public String getEveryType() {
        return everyType;
    }

    public void setEveryType(String everyType) {
        this.everyType = everyType;
    }

    public boolean isAllGoods() {
        return isAllGoods;
    }

    public void setAllGoods(boolean allGoods) {
        isAllGoods = allGoods;
    }

    /**
     * Returns a constant type code, which subclasses may override.
     */
    @Override
    public String getPromotionType() {
        return "17";
    }

}
