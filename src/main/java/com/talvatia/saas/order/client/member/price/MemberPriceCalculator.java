/*
 * Computes the member-price discount and the member points it needs across the response's item
 * details. Both public methods start from getJoinMemberPriceList. That method filters items
 * through canJoinMemberPrice and checks a running point total against the member's points.
 * getMemberPriceDisAmt only sums the per-item discounts. calcMemberPriceDisAmt also writes each
 * item's discount and, unless pre-calculating, marks the item as discounted with type 3.
 */
package com.talvatia.saas.order.client.member.price;

import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.MemberDisData;
import com.talvatia.saas.order.client.util.CollectionUtil;
import com.talvatia.saas.order.client.util.LogUtil;
import com.talvatia.saas.order.client.util.MathUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员价计算器
 */
public class MemberPriceCalculator {
    /**
     * A read-only total: it ignores the limit flag and changes no item. It returns 0 when no item
     * qualifies or points run short.
     */
    public long getMemberPriceDisAmt(OrderDisReqData reqData, OrderDisCalcRspData rspData) {
        List<ItemDisDetailData> detailDataList = getJoinMemberPriceList(reqData, rspData);
        if(CollectionUtil.isEmpty(detailDataList)){
            return 0;
        }
        long goodsMemberDisAmt=0;
        for (ItemDisDetailData itemDisDetailData : detailDataList) {
            goodsMemberDisAmt+=itemDisDetailData.getTotalGoodsMemberPriceDisAmt();
        }
        return goodsMemberDisAmt;
    }

    public MemberDisData calcMemberPriceDisAmt(OrderDisReqData reqData, OrderDisCalcRspData rspData) {
        MemberDisData memberDisData = new MemberDisData();
        // When member price is limited for this order, the method returns the empty result before
        // any item is touched.
        if(reqData.getLimitDisTypeData().isLimitMemberPrice()){
            return memberDisData;
        }
        List<ItemDisDetailData> detailDataList = getJoinMemberPriceList(reqData, rspData);
        if(CollectionUtil.isEmpty(detailDataList)){
            return memberDisData;
        }
        //商品会员优惠金额
        long goodsMemberDisAmt=0;
        //商品会员积分
        long goodsMemberPoint=0;
        // goodsMemberDisAmt is set on each item even in pre-calculation. Only the status fields
        // below are skipped there.
        for (ItemDisDetailData itemDisDetailData : detailDataList) {
            //设置商品会员优惠金额
            itemDisDetailData.setGoodsMemberDisAmt(itemDisDetailData.getTotalGoodsMemberPriceDisAmt());
            //累计总会员优惠金额
            goodsMemberDisAmt+=itemDisDetailData.getTotalGoodsMemberPriceDisAmt();
            //累计总会员积分
            goodsMemberPoint=MathUtil.addNoScale(goodsMemberPoint,itemDisDetailData.getTotalGoodsMemberPointAmt()).longValue();
            //预计算时不修改商品优惠状态
            if(reqData.isPreCalcMember()){
                continue;
            }
            // Type 3 is the one discount type canJoinMemberPrice lets through for
            // already-discounted items, so a later run still accepts these items.
            itemDisDetailData.setDiscountType(3);
            itemDisDetailData.setGoodsDisPrice(itemDisDetailData.getGoodsMemberPrice());
            itemDisDetailData.setDiscounted(true);
            itemDisDetailData.setPartDiscount(true);
        }
        // The result is empty only when both totals are zero. A saving made only of points still
        // yields a type "04" record.
        if(goodsMemberDisAmt==0 && goodsMemberPoint==0){
            return memberDisData;
        }
        memberDisData.setMemberDisType("04");
        memberDisData.setMemberDisName("会员价优惠");
        memberDisData.setMemberDisAmt(goodsMemberDisAmt);
        memberDisData.setGoodsMemberPoints(goodsMemberPoint);
        return memberDisData;
    }

    /**
     * Returns null, not an empty list, once the cumulative points exceed the member's total.
     * Example: with 100 points and qualifying items needing 60 and 50, the total reaches 110 on
     * the second item and every item is dropped.
     */
    private List<ItemDisDetailData> getJoinMemberPriceList(OrderDisReqData reqData, OrderDisCalcRspData rspData) {
        List<ItemDisDetailData> joinList = new ArrayList<>();
        //计算所有商品需要的会员积分
        //累计的会员积分
        long totalUseMemberPoints=0;
        for (ItemDisDetailData itemDetailData : rspData.getDetailDataList()) {
            //不参与会员价的情况
            if(canJoinMemberPrice(itemDetailData)){
                continue;
            }
            //累计会员积分不能大于用户拥有的会员积分
            totalUseMemberPoints = MathUtil.addNoScale(totalUseMemberPoints, itemDetailData.getTotalGoodsMemberPointAmt()).longValue();
            if(totalUseMemberPoints>reqData.getMemberInfo().getUserTotalPoint()){
                LogUtil.info("会员价所需积分大于会员积分 不能参与会员价");
                return null;
            }
            joinList.add(itemDetailData);
        }
        return joinList;
    }

    /**
     * Returns true to exclude an item. Checks run in order: fixed price, changed price, lunch-box
     * fee, another discount type, no saving, then non-positive quantity.
     */
    private boolean canJoinMemberPrice(ItemDisDetailData itemDetailData) {
        //固价商品不参与会员价
        if(itemDetailData.isFixedPriceGoods()){
            LogUtil.info("商品是固价不参与会员价");
            return true;
        }
        //改价商品不参与会员价
        if(itemDetailData.isChangePriceGoods()){
            return true;
        }
        //打包费不参优惠
        if(itemDetailData.isLunchBoxType()){
            return true;
        }
        //其他商品优惠 会员价不参与
        if(itemDetailData.isDiscounted() && itemDetailData.getDiscountType() != 3){
            LogUtil.info("商品参与其他单品优惠不参与会员价");
            return true;
        }
        //商品原价更优惠不参与会员价
        if(itemDetailData.getGoodsMemberPrice()>=itemDetailData.getGoodsPrice()){
            LogUtil.info("原价更优惠不参与会员价");
            return true;
        }
        // Zero quantities are excluded along with negative ones.
        if(itemDetailData.getGoodsNumber()<=0){
            LogUtil.info("退换货商品不计算会员价");
            return true;
        }
        return false;
    }
}
