/*
 * Mutable holder pairing an order goods id with a bound count of card uses, a discount amount and
 * the card goods' original price. All four values are primitive longs that start at 0, and every
 * method is a plain getter or setter.
 */
package com.talvatia.saas.order.client.member.timesCard.data;

public class CaclTimesCardGoods {
    //订单商品id
    private long goodsId;
    //次卡绑定的商品的次数
    private long disTimes;
    //优惠金额
    private long disAmt;
    //次卡商品原价
    private long cardGoodsPrice;

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public long getDisTimes() {
        return disTimes;
    }

    public void setDisTimes(long disTimes) {
        this.disTimes = disTimes;
    }

    public long getDisAmt() {
        return disAmt;
    }

    public void setDisAmt(long disAmt) {
        this.disAmt = disAmt;
    }

    public long getCardGoodsPrice() {
        return cardGoodsPrice;
    }

    public void setCardGoodsPrice(long cardGoodsPrice) {
        this.cardGoodsPrice = cardGoodsPrice;
    }
}
