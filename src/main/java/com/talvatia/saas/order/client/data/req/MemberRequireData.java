/*
 * Holds a member's discount choices for a request: the chosen card type and an extra type, both
 * defaulting to '00', lists of coupons and times-cards, and flags for a first query and for
 * whether coupons or times-cards are needed. Unlike the other request beans here, both lists start
 * as empty ArrayLists, so readers can iterate without a null check unless a setter stores null.
 */
package com.talvatia.saas.order.client.data.req;

import com.talvatia.saas.order.client.data.DisCouponInfo;
import com.talvatia.saas.order.client.data.DisTimesCardInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MemberRequireData implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 所选择的优惠卡的类型
     */
    private String discountType = "00";
    /**
     * 额外优惠
     */
    private String discountTypeExtra = "00";
    /**
     * Starts empty so an unset request iterates zero coupons; setDisCouponList swaps in the
     * caller's list as given.
     */
    private List<DisCouponInfo> disCouponList = new ArrayList<>();
    private List<DisTimesCardInfo> disTimesCardList = new ArrayList<>();
    /**
     * This flag and the two below all read false when never set.
     */
    private boolean firstQuery;

    private boolean requireCoupon;
    private boolean requireTCard;
    /**
     * Returns the stored list itself, so a caller adding cards changes this request.
     */
    public List<DisTimesCardInfo> getDisTimesCardList() {
        return disTimesCardList;
    }

    public void setDisTimesCardList(List<DisTimesCardInfo> disTimesCardList) {
        this.disTimesCardList = disTimesCardList;
    }

    public List<DisCouponInfo> getDisCouponList() {
        return disCouponList;
    }

    public void setDisCouponList(List<DisCouponInfo> disCouponList) {
        this.disCouponList = disCouponList;
    }

    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }

    public String getDiscountTypeExtra() {
        return discountTypeExtra;
    }

    public void setDiscountTypeExtra(String discountTypeExtra) {
        this.discountTypeExtra = discountTypeExtra;
    }

    public boolean isFirstQuery() {
        return firstQuery;
    }

    public void setFirstQuery(boolean firstQuery) {
        this.firstQuery = firstQuery;
    }

    public boolean isRequireCoupon() {
        return requireCoupon;
    }

    public void setRequireCoupon(boolean requireCoupon) {
        this.requireCoupon = requireCoupon;
    }

    public boolean isRequireTCard() {
        return requireTCard;
    }

    public void setRequireTCard(boolean requireTCard) {
        this.requireTCard = requireTCard;
    }
}
