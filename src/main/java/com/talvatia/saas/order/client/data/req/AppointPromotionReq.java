/*
 * Serializable request bean that ties one promotion id to one detail number and goods id,
 * alongside a second promotion id and a boolean flag. Every field is a primitive, so a field that
 * was never set reads as 0 or false rather than null, and each accessor reads or writes its field
 * with no checks.
 */
package com.talvatia.saas.order.client.data.req;

import java.io.Serializable;

public class AppointPromotionReq implements Serializable {

    /**
     * 活动Id
     */
    private long promotionId;

    /**
     * 明细单号
     */
    private long detailNo;

    private long goodsId;

    /**
     * Set independently of promotionId; nothing here keeps the two ids related, and 0 here cannot
     * be told apart from unset.
     */
    private long originalPromotionId;

    private boolean notDis;

    public long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(long promotionId) {
        this.promotionId = promotionId;
    }

    public long getDetailNo() {
        return detailNo;
    }

    public void setDetailNo(long detailNo) {
        this.detailNo = detailNo;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public long getOriginalPromotionId() {
        return originalPromotionId;
    }

    public void setOriginalPromotionId(long originalPromotionId) {
        this.originalPromotionId = originalPromotionId;
    }

    public boolean isNotDis() {
        return notDis;
    }

    public void setNotDis(boolean notDis) {
        this.notDis = notDis;
    }
}
