/*
 * Abstract base for the parameters of one item promotion. Subclasses supply the promotion type
 * code and the goods ids it covers. The base holds the name, the id and flags that forbid coupon
 * and member discounts. ItemDisCalcFactory picks a calculator by getPromotionType, and
 * ItemDisData.initForbidShareData copies the forbid flags onto the order.
 */
package com.talvatia.saas.order.client.itemDis;

import java.io.Serializable;
import java.util.List;

/**
 * 商品参与的营销参数基类
 */
public abstract class ItemDisBaseParam  implements Serializable {
    private static final long serialVersionUID = 5521666099724356263L;

    /**
     * 活动名称
     */
    private String promotionName;

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    /**
     * @return 营销活动类型
     */
    public abstract String getPromotionType();

    /**
     * 活动参与的商品id
     *
     * @return
     */
    public abstract List<Long> getGoodsIdList();

    /**
     * 移除正在使用中的部分优惠营销
     *
     * @param disData
     */
    public void removePartDisDetail(ItemDisData disData) {
        //默认无需移除
    }

    //是否禁用券
    private boolean forbidCouponDis;

    //是否禁用会员
    private boolean forbidMemberDis;

    /**
     * When this is true for any applied promotion, ItemDisData.initForbidShareData sets the
     * order's coupon ban, and that method never clears it again.
     */
    public boolean isForbidCouponDis() {
        return forbidCouponDis;
    }

    public void setForbidCouponDis(boolean forbidCouponDis) {
        this.forbidCouponDis = forbidCouponDis;
    }

    public boolean isForbidMemberDis() {
        return forbidMemberDis;
    }

    public void setForbidMemberDis(boolean forbidMemberDis) {
        this.forbidMemberDis = forbidMemberDis;
    }

    //活动id
    private long promotionId;

    /**
     * ItemDisData.getDetailByPromotionId matches discounted details against this id.
     */
    public long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(long promotionId) {
        this.promotionId = promotionId;
    }
}
