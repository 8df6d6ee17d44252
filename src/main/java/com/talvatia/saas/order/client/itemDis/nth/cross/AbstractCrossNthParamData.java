/*
 * Holds the settings shared by Nth-item promotions: the goods IDs in scope, the unit count that
 * earns one discounted unit, and the sort rule that decides whether cheaper or dearer units are
 * discounted first.
 */
package com.talvatia.saas.order.client.itemDis.nth.cross;

import com.talvatia.saas.order.client.itemDis.ItemDisBaseParam;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractCrossNthParamData extends ItemDisBaseParam {
    /**
     * Created empty by the initializer, so it is non-null at construction. setGoodsIdList may
     * later replace it wholesale, as NthItemDisCalculator does for a moment.
     */
    protected List<Long> goodsIdList;
    /**
     * 特价起步数量
     */
    protected double disStartNumber;
    /**
     * 前N份商品特价规则，0表示按价格从小到大优惠，1表示按价格从大到小优惠
     */
    protected String favRule;

    {
        goodsIdList = new ArrayList<Long>();
    }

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

    public String getFavRule() {
        return favRule;
    }

    public void setFavRule(String favRule) {
        this.favRule = favRule;
    }

    /**
     * Skips duplicates, so an ID appears at most once when added through this method.
     */
    public void addGoodsId(long goodsId) {
        if (goodsIdList.contains(goodsId)) {
            return;
        }
        this.goodsIdList.add(goodsId);
    }

    // 设置是从大到小优惠还是从小到大优惠
    public boolean isDisSortDesc() {
        // Any favRule other than "1", including null, means ascending order.
        return "1".equals(favRule);
    }

}
