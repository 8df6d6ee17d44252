/*
 * Handles buy-x-get-y when the gift is the same goods: every x+y undiscounted units of the goods
 * yield y free units. needCalculate requires a positive group size and enough eligible units. It
 * also requires that gifts already given under the same promotion id stay below the entitlement
 * and that the entitlement is non-zero. A line is eligible when it belongs to the goods, is not
 * discounted, and is not part-discounted by a different activity. A part-discounted line with the
 * same type and name still counts.
 */
package com.talvatia.saas.order.client.itemDis.gift;

import com.talvatia.saas.order.client.itemDis.ItemDisData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;

import java.util.ArrayList;
import java.util.List;

/**
 * 赠送自己（每满x个，赠送y个）
 *
 */
public class BuyGiftSelfDisCalculator {

    /**
     * 校验赠送自己是否符合条件
     */
    public boolean needCalculate(ItemDisData itemDisData, BuyGiftItemDisParamData paramData) {
        //起始数量与赠品数量无效
        if ((paramData.getDisStartNumber() + paramData.getGiftGoodsNumber()) <= 0) {
            return false;
        }
        //赠送自己，校验数量是否满足
        if (getUnDiscountedGoodsDetailSize(itemDisData, paramData) < paramData.getDisStartNumber()) {
            return false;
        }
        //已经赠送的数量
        double alreadyGiftSize = 0d;
        double canGiftSize = 0d;
        for (ItemDisDetailData itemDisDetailData : itemDisData.getDetailDataList()) {
            if ((itemDisDetailData.getGoodsId() == paramData.getGoodsId())
                    && itemDisDetailData.isGiftedGoods()
                    && paramData.getPromotionId()==itemDisDetailData.getPromotionId()) {
                alreadyGiftSize += itemDisDetailData.getGoodsNumber();
            }
            // This applies the same eligibility test as isUnDiscountedGoodsDetail, with the two
            // exclusions checked in the other order.
            if (itemDisDetailData.getGoodsId() == paramData.getGoodsId() &&
                    !isPartOtherActivity(itemDisDetailData, paramData) &&
                    !itemDisDetailData.isDiscounted()) {
                canGiftSize += itemDisDetailData.getGoodsNumber();
            }

        }
        // For example, with 7 eligible units and buy 2 get 1, the group size is 3, giving 2 whole
        // groups and 2 gifts.
        double canGiftNum = (long) (canGiftSize / (paramData.getDisStartNumber() + paramData.getGiftGoodsNumber())) * paramData.getGiftGoodsNumber();
        // Once the gifts given reach the entitlement, nothing more is due.
        if (alreadyGiftSize >= canGiftNum) {
            return false;
        }

        double giftNum = getGiftSelfGoodsNum(itemDisData, paramData);
        if (giftNum == 0) {
            return false;
        }
        return true;
    }


    /**
     * 获取指定满数量，能赠送赠品数量
     */
    public double getGiftSelfGoodsNum(ItemDisData itemDisData, BuyGiftItemDisParamData buyGiftParam) {
        // This uses the same whole-group formula as the entitlement in needCalculate, on the same
        // eligible units. For example, 10 units with buy 3 get 1 give 2 groups and 2 gifts.
        return (long) (getUnDiscountedGoodsDetailSize(itemDisData, buyGiftParam)
                / (buyGiftParam.getDisStartNumber() + buyGiftParam.getGiftGoodsNumber()))
                * buyGiftParam.getGiftGoodsNumber();
    }


    /**
     * Returns the eligible lines themselves rather than their summed quantity, using the same
     * filter.
     */
    public List<ItemDisDetailData> getUnDiscountedDetailList(ItemDisData itemDisData, BuyGiftItemDisParamData buyGiftParam) {
        List<ItemDisDetailData> result = new ArrayList<>();
        for (ItemDisDetailData detailData : itemDisData.getDetailDataList()) {
            if (isUnDiscountedGoodsDetail(detailData, buyGiftParam)) {
                result.add(detailData);
            }
        }
        return result;
    }

    /**
     * 统计指定商品未优惠明细的数量
     *
     * @param itemDisData  所有商品明细
     * @param buyGiftParam 买赠活动参数
     */
    public double getUnDiscountedGoodsDetailSize(ItemDisData itemDisData, BuyGiftItemDisParamData buyGiftParam) {
        double totalNum = 0d;
        for (ItemDisDetailData itemDisDetailData : itemDisData.getDetailDataList()) {
            if (isUnDiscountedGoodsDetail(itemDisDetailData, buyGiftParam)) {
                totalNum += itemDisDetailData.getGoodsNumber();
            }
        }
        return totalNum;
    }

    /**
     * 判断该单条数据，是否为未优惠商品明细
     */
    private boolean isUnDiscountedGoodsDetail(ItemDisDetailData itemDisDetailData, BuyGiftItemDisParamData buyGiftParam) {
        if (itemDisDetailData.getGoodsId() != buyGiftParam.getGoodsId()) {
            return false;
        }
        //已部分优惠，不能参与优惠
        if (itemDisDetailData.isDiscounted()) {
            return false;
        }
        //已被其他活动部分优惠，不能参与优惠
        if (isPartOtherActivity(itemDisDetailData, buyGiftParam)) {
            return false;
        }
        return true;
    }

    /**
     * 判断该明细是否已参与其他活动
     */
    private boolean isPartOtherActivity(ItemDisDetailData itemDisDetailData, BuyGiftItemDisParamData buyGiftItemDisParamData) {
        // Lines with no part discount are never treated as belonging to another activity.
        if (!itemDisDetailData.isPartDiscount()) {
            return false;
        }
        //类型不同
        if (!buyGiftItemDisParamData.getPromotionType().equals(itemDisDetailData.getPromotionType())) {
            // A different promotion type always means another activity.
            return true;
        }
        //名称不同，即不是同一个活动
        return !buyGiftItemDisParamData.getPromotionName().equals(itemDisDetailData.getPromotionName());

    }
}
