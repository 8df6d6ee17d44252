/*
 * Groups the cart lines that share one cart uuid, goods id and promotion under a running quantity.
 * The constructor starts with count 0 and an empty list for callers to fill.
 */
package com.talvatia.pay.saas.model;

import java.util.ArrayList;
import java.util.List;

public class CartPromotionModel {
    public double count;
    public String uuid;//cartUuid
    public long goodsId;
    public long promotionId;
    public String goodsPromotionWay;//商品信息中的优惠方式
    public List<CartProductModel> list;

    public CartPromotionModel(
            String uuid, long goodsId, long promotionId, String goodsPromotionWay) {
        count =0;
        this.promotionId =0;
        list =new ArrayList<>(10);
        this.uuid = uuid;
        this.goodsId = goodsId;
        this.promotionId = promotionId;
        this.goodsPromotionWay = goodsPromotionWay;
    }
}
