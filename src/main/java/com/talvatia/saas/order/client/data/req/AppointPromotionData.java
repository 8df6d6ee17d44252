package com.talvatia.saas.order.client.data.req;

import java.io.Serializable;

/**
 * The promotion the cashier appointed for one goods. Both ids are primitive longs; promotionId 0
 * means no discount for that goods.
 */
public class AppointPromotionData implements Serializable {

    private static final long serialVersionUID = 1L;

    private long goodsId;

    /**
     * 活动Id
     */
    private long promotionId;

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(long promotionId) {
        this.promotionId = promotionId;
    }
}
