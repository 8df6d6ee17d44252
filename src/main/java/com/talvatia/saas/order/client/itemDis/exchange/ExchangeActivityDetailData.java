/*
 * Serializable per-goods line of an exchange-buy summary. It holds a goods id, its exchange price
 * and how much of it the order has already taken.
 */
package com.talvatia.saas.order.client.itemDis.exchange;

import java.io.Serializable;

/**
 * <p> 超值换购活动详情
 */
public class ExchangeActivityDetailData implements Serializable {

    /**
     * A fixed version id keeps serialized forms compatible while the fields stay the same.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 菜品ID
     */
    private long goodsId;

    /**
     * 换购差额
     */
    private long goodsDisPrice;

    /**
     * 已经领取数量
     */
    private double alreadyExchangeNum;


    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public double getAlreadyExchangeNum() {
        return alreadyExchangeNum;
    }

    public void setAlreadyExchangeNum(double alreadyExchangeNum) {
        this.alreadyExchangeNum = alreadyExchangeNum;
    }

    public long getGoodsDisPrice() {
        return goodsDisPrice;
    }

    public void setGoodsDisPrice(long goodsDisPrice) {
        this.goodsDisPrice = goodsDisPrice;
    }
}
