/*
 * Declares the contract for a checkout discount calculator that works on an order together with an
 * optional member. Its operations cover recalculating the order, goods promotions and buy-gift
 * promotions, and a whole-order discount given either as an amount or as a percentage. It also
 * covers member discount queries, promotion loading and lookup, the previous payment type, and
 * group (combined) payment allocation. Results are read back through the cart and order result
 * getters rather than returned from the calculation calls, and the member model is held as state
 * behind a setter and getter.
 */
package com.talvatia.pay.saas.calc;

import com.talvatia.pay.saas.jarmodel.DiscountItemModel;
import com.talvatia.pay.saas.jarmodel.OrderModel;
import com.talvatia.pay.saas.jarmodel.PayCouponListModel;
import com.talvatia.pay.saas.jarmodel.PayTypeModel;
import com.talvatia.pay.saas.jarmodel.ProductPromotionModel;
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel;
import com.talvatia.pay.saas.model.CartProductModel;
import com.talvatia.saas.order.client.data.DisTimesCardInfo;
import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.data.GroupPayDetail;
import com.talvatia.saas.order.client.data.OrderMemberDisData;
import com.talvatia.saas.order.client.data.resp.BuyGiftRsp;
import com.talvatia.saas.order.client.data.resp.CheckPayTypeRsp;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.groupon.CheckGrouponDisResp;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.order.FullOrderDisData;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implementations keep the current member, promotion and discount selections between calls, so the
 * calculation methods act on that shared state as well as on their arguments.
 */
public interface AppCalcInterface {
    /**
     * 增加会员计算，并重新计算
     *
     * @param needShowPoints 是否需要计算积分显示（在整单打折、优惠后需要重新计算积分等信息），
     *                       有个点需要注意，如果这个参数为true，同时还调用了【loadDiscountItemList】,【loadLastPayType】
     *                       则会重复计算积分
     */
     void orderCalc(MemberInfoModel memberInfoModel, OrderModel orderModel, boolean needShowPoints);

     /**
      * Overload that takes only the order, with no member model and no points flag.
      */
     void orderCalc(OrderModel orderModel);

     void refreshGroupPayData(PayTypeModel curPayType);

     void setWipeZeroType(String wipeZero);

    /**
     * 清除所有折扣优惠
     *
     * @param isClearLastPayType 是否需要清楚上一笔支付的数据，存在上一笔支付
     */
     void clearAllDiscount(boolean isClearLastPayType) ;

     /**
      * The caller owns the StringBuffer, so an implementation can append message text to it as an
      * output beside any changes to its own state.
      */
     void calcGoodsDis(StringBuffer msg, List<ItemDisDetailData> itemDisList) ;

    /**
     * 根据赠送规则，和商品的数量等比赠送
     */
     BuyGiftRsp calcBuyGiftPromotion(StringBuffer msg, long promotionId, List<ItemDisDetailData> buyGoodsDisList);

     /**
      * The discount is given as a whole long amount, while the overload below takes a double
      * percentage.
      */
     void calcOrderDisWithDisAmt(long disAmt) ;

     void calcOrderDisWithDiscount(double disPercent) ;

     OrderMemberDisData queryMemberDis(boolean showLoadDialog, MemberInfoModel memberInfoModel, OrderModel orderModel);

     /**
      * Overload that passes the unit id list, per-id selected counts and times-card data directly
      * instead of taking them from the order.
      */
     OrderMemberDisData queryMemberDis(boolean showLoadDialog, MemberInfoModel memberInfoModel, List<String> stdUnitIdList, HashMap<Long, Long> selectCount, HashMap<Long, DisTimesCardInfo> disTimesMap, OrderModel orderModel);

     @Deprecated
     void calcMemberDis(MemberInfoModel memberInfoModel, OrderModel orderModel) ;

     void setMemberInfoModel(MemberInfoModel memberInfoModel) ;

     MemberInfoModel getMemberInfoModel() ;

     /**
      * Kept apart from getOrderDisCalcRspData, so the cart-level and order-level results can be
      * read separately.
      */
     OrderDisCalcRspData getCartDisCalcRspData() ;

     OrderDisCalcRspData getOrderDisCalcRspData();

     void setFirstQueryMember(boolean firstQueryMember) ;

     void loadPromotionList(JSONObject jsonObject) ;

     void loadLastPayType(PayTypeModel lastPayTypeModel, OrderModel orderModel); //加载上次支付方式

     void removeGroupPay(GroupPayDetail groupPayDetail);

     /**
      * The selected count and content type passed in decide whether the given whole-order discount
      * may still be added.
      */
     boolean isCanAddDiscountModel(OrderModel orderModel, FullOrderDisData fullOrderDisData, int selectCount, int contentType);

     @Deprecated
     void reFreshFullOrderDis(OrderModel orderModel);

     /**
      * currChooseCount gives the choice count to apply when the discount is marked as checked on
      * the order.
      */
     void checkedDiscountModel(OrderModel orderModel, FullOrderDisData fullOrderDisData, int currChooseCount);

     BuyGiftRsp appointPromotionBuyGiftProcess(StringBuffer msg, CartProductModel cartProductModel, GoodsPromotionData fullOrderPromotionData, List<ItemDisDetailData> buyGoodsDisList);

     void loadDiscountItemList(boolean showLoadDialog, boolean checkProData, JSONArray memberCardTypes);

     ProductPromotionModel findPromotionById(long promotionId) ;

     GoodsPromotionData findCartPromotionById(long promotionId);

     List<FullOrderDisData> getShowDiscountList();

     boolean containsSelectDiscount(FullOrderDisData disData);

     /**
      * Returns a response object rather than a boolean, so a caller gets more detail than a plain
      * yes or no.
      */
     CheckGrouponDisResp isCanNotGroupAdd(PayTypeModel curPayType, OrderModel orderModel, DiscountItemModel discountItemModel);

     //获取当前支付类型最多可以选取的收款方式，用于组合支付分摊
     int getMaxGroupCount(PayCouponListModel payCouponListModel, PayTypeModel payTypeModel, OrderModel orderModel);

     /**
      * Overload that reads the discount items from a list instead of from a coupon list model.
      */
     int getMaxGroupCount(List<DiscountItemModel> discountItemModels, PayTypeModel payTypeModel, OrderModel orderModel);

     /**
      * Returns a CheckPayTypeRsp for the given current pay type.
      */
     CheckPayTypeRsp checkPay(PayTypeModel curPayType);
}
