package com.talvatia.saas.order.client.itemDis.gift;

import com.talvatia.saas.order.client.itemDis.ItemDisBaseParam;

import java.util.ArrayList;
import java.util.List;

/**
 * Parameters of the buy-x-get-y promotion: the bought goods, the start quantity, and the gift
 * goods with their quantity per round. When the bought and gift ids are equal,
 * BuyGiftItemDisCalculator treats it as self-gifting and hands it to BuyGiftSelfDisCalculator.
 */
public class BuyGiftItemDisParamData extends ItemDisBaseParam {
    /**
     * 购买商品id
     */
    private long goodsId;

    /**
     * 参与活动起始数量
     */
    private double disStartNumber;

    /**
     * 赠送商品id
     */
    private long giftGoodsId;

    /**
     * 赠送商品数量
     */
    private double giftGoodsNumber;

    @Override
    public List<Long> getGoodsIdList() {
        // Only the bought goods take part, so the list always has exactly one entry.
        List<Long> result = new ArrayList<>();
        result.add(goodsId);
        return result;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public double getDisStartNumber() {
        return disStartNumber;
    }

    public void setDisStartNumber(double disStartNumber) {
        this.disStartNumber = disStartNumber;
    }

    public long getGiftGoodsId() {
        return giftGoodsId;
    }

    public void setGiftGoodsId(long giftGoodsId) {
        this.giftGoodsId = giftGoodsId;
    }

    public double getGiftGoodsNumber() {
        return giftGoodsNumber;
    }

    public void setGiftGoodsNumber(double giftGoodsNumber) {
        this.giftGoodsNumber = giftGoodsNumber;
    }

    public boolean isGiftSelfGoods() {
        // Equal ids switch both calculators to the self-gift rules, where each group of start plus
        // gift units yields the gift quantity.
        return this.goodsId == this.giftGoodsId;
    }


    @Override
    public String getPromotionType() {
        // BuyGiftSelfDisCalculator compares this fixed code with a line's type to tell this kind
        // of activity from others.
        return "02";
    }
}
