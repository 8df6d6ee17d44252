/*
 * Builds the LimitDisTypeData flags that restrict which discount kinds an order may use, and
 * checks after calculation whether the chosen pay type allows the discounts that were applied.
 * initLimitGoodsDisType attaches an empty flag object. initLimitMemberDisType attaches a fresh
 * one, applies member, merchant-switch and item-promotion rules through
 * initLimitMemberDisTypeByFlag, then limits every member discount kind that the request's two
 * discount type codes do not name. Within this class flags are only ever set to true, so a later
 * step can add a restriction but never lift one set earlier. checkPayType runs the pay-type rules
 * in a fixed order and returns on the first failure with a code and message.
 */
package com.talvatia.saas.order.client.service.calculator;

import com.talvatia.saas.order.client.data.GoodsPromotionData;
import com.talvatia.saas.order.client.data.LimitDisTypeData;
import com.talvatia.saas.order.client.data.config.MemberFlagData;
import com.talvatia.saas.order.client.data.config.WechatAliCouponConfig;
import com.talvatia.saas.order.client.data.req.MemberRequireData;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.req.PayInfoReq;
import com.talvatia.saas.order.client.data.resp.CheckPayTypeRsp;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.util.LogUtil;

/**
 * 初始化 促销限制数据
 */
public class LimitDisTypeIniter {

    /**
     * Attaches a new, empty LimitDisTypeData to the request, replacing any earlier one; no limit
     * flag is set here.
     */
    public void initLimitGoodsDisType(OrderDisReqData data) {
        LimitDisTypeData limitDisTypeData = new LimitDisTypeData();
        data.setLimitDisTypeData(limitDisTypeData);
    }

    public void initLimitMemberDisType(OrderDisReqData data, OrderDisCalcRspData rspData) {
        LimitDisTypeData limitDisTypeData = new LimitDisTypeData();
        // The new object must be attached before initLimitMemberDisTypeByFlag, since that call and
        // its helpers read it back through data.getLimitDisTypeData().
        data.setLimitDisTypeData(limitDisTypeData);
        //会员标识，商户配置判断
        initLimitMemberDisTypeByFlag(data, rspData);
        //参数判断
        if (data.getUserRequireDisData().getMemberRequireData() == null) {
            // An empty MemberRequireData has no discount types, so every member discount kind
            // below ends up limited; getUserRequireDisData() itself must not be null.
            data.getUserRequireDisData().setMemberRequireData(new MemberRequireData());
        }

        MemberRequireData memberRequireData = data.getUserRequireDisData().getMemberRequireData();
        // Goods discounts are always limited on this member path.
        limitDisTypeData.setLimitGoodsDis(true);

        // Each check below limits one kind unless discountType or discountTypeExtra names it: 03
        // keeps member level, 04 member price, 05 member day, 02 coupon, 01 integral. Example:
        // discountType 03 with discountTypeExtra 01 leaves level and integral as they were and
        // limits price, day and coupon.
        if (!"03".equals(memberRequireData.getDiscountType()) && !"03".equals(memberRequireData.getDiscountTypeExtra())) {
            limitDisTypeData.setLimitMemberLevel(true);
        }

        if (!"04".equals(memberRequireData.getDiscountType()) && !"04".equals(memberRequireData.getDiscountTypeExtra())) {
            limitDisTypeData.setLimitMemberPrice(true);
        }

        if (!"05".equals(memberRequireData.getDiscountType()) && !"05".equals(memberRequireData.getDiscountTypeExtra())) {
            limitDisTypeData.setLimitMemberDay(true);
        }

        if (!"02".equals(memberRequireData.getDiscountType()) && !"02".equals(memberRequireData.getDiscountTypeExtra())) {
            limitDisTypeData.setLimitCoupon(true);
        }

        if (!"01".equals(memberRequireData.getDiscountType()) && !"01".equals(memberRequireData.getDiscountTypeExtra())) {
            limitDisTypeData.setLimitIntegral(true);
        }
    }

    /**
     * Non-members get all five member-related kinds limited and skip the remaining checks; members
     * go through the item-promotion rule first, then the merchant switches for member price,
     * member day and member level.
     */
    public void initLimitMemberDisTypeByFlag(OrderDisReqData data, OrderDisCalcRspData rspData) {

        if (!data.isMember()) {
            LimitDisTypeData limitDisTypeData = data.getLimitDisTypeData();
            limitDisTypeData.setLimitMemberPrice(true);
            limitDisTypeData.setLimitMemberLevel(true);
            limitDisTypeData.setLimitMemberDay(true);
            limitDisTypeData.setLimitCoupon(true);
            limitDisTypeData.setLimitIntegral(true);
            return;
        }

        initGoodsAndMemberShareFalg(data, rspData);

        setLimitMemberPrice(data);

        setLimitMemberDay(data);

        setLimitMemberLevel(data);

    }

    /**
     * Runs only when item discounts actually reduced the order; an itemDisReduceAmt of 0 returns
     * at once. Every detail is matched against every promotion by promotionId; a matching
     * promotion with canEnjoyCouponDis "0" forbids item-plus-coupon sharing and limits integral,
     * coupon and times card, and one with canEnjoyMemberDis "0" forbids item-plus-member sharing
     * and limits member day, price and level. A single such promotion sets the flags for the whole
     * order.
     */
    private static void initGoodsAndMemberShareFalg(OrderDisReqData data, OrderDisCalcRspData rspData) {
        LimitDisTypeData limitDisTypeData = data.getLimitDisTypeData();
        if (rspData.getItemDisReduceAmt() <= 0) {
            return;
        }
        for (ItemDisDetailData itemDisDetail : data.getDetailDataList()) {
            for (GoodsPromotionData goodsPromotion : data.getPromotionList()) {
                if (itemDisDetail.getPromotionId() == goodsPromotion.getPromotionId()) {
                    if ("0".equals(goodsPromotion.getCanEnjoyCouponDis())) {
                        limitDisTypeData.setForbidItemDisCoupon(true);
                        limitDisTypeData.setLimitIntegral(true);
                        limitDisTypeData.setLimitCoupon(true);
                        limitDisTypeData.setLimitTimesCard(true);
                    }
                    if ("0".equals(goodsPromotion.getCanEnjoyMemberDis())) {
                        limitDisTypeData.setForbidItemDisMember(true);
                        limitDisTypeData.setLimitMemberDay(true);
                        limitDisTypeData.setLimitMemberPrice(true);
                        limitDisTypeData.setLimitMemberLevel(true);
                    }
                }
            }
        }
    }


    /**
     * Member price is limited for a non-member order, when the shop member discount switch is "0",
     * or when the member query returned memberPriceFlag "0"; only the first matching reason is
     * logged, and memberFlagData is read only for members.
     */
    private void setLimitMemberPrice(OrderDisReqData data) {
        LimitDisTypeData limitDisTypeData = data.getLimitDisTypeData();
        MemberFlagData memberFlagData = data.getMemberFlagData();
        data.getMemberInfo();
        //会员标识(调查询会员返回了)
        if (!data.isMember()) {
            LogUtil.info("非会员 不允许使用会员价");
            limitDisTypeData.setLimitMemberPrice(true);
        } else if ("0".equals(memberFlagData.getShopIsMemberDiscount())) {
            //会员优惠，商户开关
            LogUtil.info("门店会员价开关OFF 不允许使用会员价");
            limitDisTypeData.setLimitMemberPrice(true);
        } else if ("0".equals(memberFlagData.getMemberPriceFlag())) {//单独字段是否参与会员价
            LogUtil.info("查询会员返回不允许使用会员价");
            limitDisTypeData.setLimitMemberPrice(true);
        }
    }

    /**
     * Limits member level only when exclusiveLevelDiscount is "0"; any other value, including
     * null, leaves the flag unchanged.
     */
    private void setLimitMemberLevel(OrderDisReqData data) {
        LimitDisTypeData limitDisTypeData = data.getLimitDisTypeData();
        MemberFlagData memberFlagData = data.getMemberFlagData();
        //是否参与专属优惠 0-否，1-是
        if ("0".equals(memberFlagData.getExclusiveLevelDiscount())) {
            LogUtil.info("是否参与等级专属优惠 不允许使用会员等级");
            limitDisTypeData.setLimitMemberLevel(true);
        }
    }

    /**
     * Limits member day only when the merchant memberDayFlag is "0"; any other value leaves the
     * flag unchanged.
     */
    private void setLimitMemberDay(OrderDisReqData data) {
        MemberFlagData memberFlagData = data.getMemberFlagData();
        LimitDisTypeData limitDisTypeData = data.getLimitDisTypeData();
        //商户开关
        if ("0".equals(memberFlagData.getMemberDayFlag())) {
            LogUtil.info("门店会员日开关 不允许使用会员日");
            limitDisTypeData.setLimitMemberDay(true);
        }
    }


    /**
     * Checks run in this order and the first failure returns: GROUP_PAY is allowed outright, then
     * the member-versus-whole-order sharing rule applies to every other pay type, then YFK and
     * OTHER_PAY get their own rules. Any other pay type that passes the sharing rule gets the
     * fresh response with no field set by this method.
     */
    public CheckPayTypeRsp checkPayType(OrderDisReqData data) {
        //服务端计算计算完成后，判断与支付方式的允许状态
        PayInfoReq payInfo = data.getPayInfo();
        CheckPayTypeRsp rsp = new CheckPayTypeRsp();
        MemberFlagData memberFlagData = data.getMemberFlagData();
        if ("GROUP_PAY".equals(payInfo.getPayType())) {
            rsp.setCanPay(true);
            return rsp;
        }
        // When memberShareDiscount is "0", a whole-order discount combined with any member-side
        // discount (member day, level, price, coupon, integral or times card) blocks payment with
        // code 800001.
        if ("0".equals(memberFlagData.getMemberShareDiscount())) {
            // 会员不能享受整单优惠
            if (payInfo.hasFullOrderDis() && (payInfo.hasMemberDayDis()
                    || payInfo.hasMemberLevelDis() || payInfo.hasMemberPriceDis()
                    || payInfo.hasCouponDis() || payInfo.hasIntegerDis() || payInfo.hasTimesCardDis())) {

                rsp.setCanPay(false);
                rsp.setCode("800001");
                rsp.setErrorMsg("会员优惠与整单优惠不能同享！请取消优惠，" +
                        "或通过商户管理平台(会员&营销-会员中心-通用设置)修改此设置");
                return rsp;
            }
        }
        //余额支付 参与特定会员优惠设置
        if ("YFK".equals(payInfo.getPayType())) {
            return getCheckYFKPayRsp(data, rsp);
        }
        //微信&支付宝 参与会员优惠设置
        if ("OTHER_PAY".equals(payInfo.getPayType())) {
            return getCheckOtherPayRsp(data, rsp);
        }
        return rsp;
    }

    /**
     * A wechatAliCouponFlag of "0" blocks any member-side discount at once; otherwise each
     * per-kind flag in WechatAliCouponConfig is checked in turn (member price, level, member day,
     * coupon, integral) and the first "0" matching an applied discount blocks payment. Failures
     * carry the pay name in both payName and the message.
     */
    private CheckPayTypeRsp getCheckOtherPayRsp(OrderDisReqData data, CheckPayTypeRsp rsp) {
        PayInfoReq payInfo = data.getPayInfo();
        MemberFlagData memberFlagData = data.getMemberFlagData();
        //微信支付宝通用活动 0-不参与，1-参与
        WechatAliCouponConfig wechatAliCouponConfig = memberFlagData.getWechatAliCouponConfig();
        /**
         0-不参与
         会员日优惠
         会员等级优惠
         会员价优惠
         优惠券
         积分优惠
         */
        if ("0".equals(memberFlagData.getWechatAliCouponFlag()) && (payInfo.hasMemberDayDis()
                || payInfo.hasMemberLevelDis() || payInfo.hasMemberPriceDis()
                || payInfo.hasCouponDis() || payInfo.hasIntegerDis() || payInfo.hasTimesCardDis())) {
            rsp.setCanPay(false);
            rsp.setCode("800002");
            rsp.setPayName(payInfo.getPayName());
            rsp.setErrorMsg(payInfo.getPayName() + "不能享受会员优惠！请取消优惠，" +
                    "或通过商户管理平台(会员&营销-会员中心-通用设置)修改此设置");
            return rsp;
        }
        /**
         是否参与会员价优惠 0-不参与
         */
        if ("0".equals(wechatAliCouponConfig.getMemPriceDisFlag()) && payInfo.hasMemberPriceDis()) {
            rsp.setCanPay(false);
            rsp.setCode("800003");
            rsp.setPayName(payInfo.getPayName());
            rsp.setErrorMsg(payInfo.getPayName() + "不能享受会员价优惠！请取消优惠，" +
                    "或通过商户管理平台(会员&营销-会员中心-通用设置)修改此设置");
            return rsp;
        }
        /**
         是否参与会员等级优惠 0-不参与
         */
        if ("0".equals(wechatAliCouponConfig.getLevelDisFlag()) && payInfo.hasMemberLevelDis()) {
            rsp.setCanPay(false);
            rsp.setCode("800004");
            rsp.setPayName(payInfo.getPayName());
            rsp.setErrorMsg(payInfo.getPayName() + "不能享受会员等级优惠！请取消优惠，" +
                    "或通过商户管理平台(会员&营销-会员中心-通用设置)修改此设置");
            return rsp;
        }
        /**
         是否参与会员日优惠 0-不参与
         */
        if ("0".equals(wechatAliCouponConfig.getMemActivityDisFlag()) && payInfo.hasMemberDayDis()) {
            rsp.setCanPay(false);
            rsp.setCode("800005");
            rsp.setPayName(payInfo.getPayName());
            rsp.setErrorMsg(payInfo.getPayName() + "不能享受会员日优惠！请取消优惠，" +
                    "或通过商户管理平台(会员&营销-会员中心-通用设置)修改此设置");
            return rsp;
        }
        /**
         是否参与优惠券优惠 0-不参与
         */
        if ("0".equals(wechatAliCouponConfig.getCouponDisFlag()) && payInfo.hasCouponDis()) {
            rsp.setCanPay(false);
            rsp.setCode("800006");
            rsp.setPayName(payInfo.getPayName());
            rsp.setErrorMsg(payInfo.getPayName() + "不能享受优惠券优惠！请取消优惠，" +
                    "或通过商户管理平台(会员&营销-会员中心-通用设置)修改此设置");
            return rsp;
        }
        /**
         是否参与积分优惠 0-不参与
         */
        if ("0".equals(wechatAliCouponConfig.getPointDisFlag()) && payInfo.hasIntegerDis()) {
            // No early return is needed here because rsp is returned right after this check either
            // way.
            rsp.setCanPay(false);
            rsp.setCode("800007");
            rsp.setPayName(payInfo.getPayName());
            rsp.setErrorMsg(payInfo.getPayName() + "不能享受积分优惠！请取消优惠，" +
                    "或通过商户管理平台(会员&营销-会员中心-通用设置)修改此设置");
        }
        return rsp;
    }

    /**
     * balanceCouponFlag "0" blocks any member-side discount first; otherwise balanceShareDiscount
     * "0" blocks a whole-order discount. Unlike the OTHER_PAY checks, payName is not set on these
     * failures.
     */
    private CheckPayTypeRsp getCheckYFKPayRsp(OrderDisReqData data, CheckPayTypeRsp rsp) {
        PayInfoReq payInfo = data.getPayInfo();
        MemberFlagData memberFlagData = data.getMemberFlagData();
        /**
         否参与余额支付优惠券优惠 0-否，1-是
         0-不参与
         会员日优惠
         会员等级优惠
         会员价优惠
         优惠券
         积分优惠
         */
        if ("0".equals(memberFlagData.getBalanceCouponFlag()) && (payInfo.hasMemberDayDis()
                || payInfo.hasMemberLevelDis() || payInfo.hasMemberPriceDis()
                || payInfo.hasCouponDis() || payInfo.hasIntegerDis() || payInfo.hasTimesCardDis())) {
            rsp.setCanPay(false);
            rsp.setCode("800008");
            rsp.setErrorMsg("余额支付不能享受会员优惠！请取消优惠，" +
                    "或通过商户管理平台(会员&营销-会员中心-通用设置)修改此设置");
            return rsp;
        }
        /**
         是否允许余额支付参与优惠
         */
        if ("0".equals(memberFlagData.getBalanceShareDiscount()) && payInfo.hasFullOrderDis()) {
            rsp.setCanPay(false);
            rsp.setCode("800009");
            rsp.setErrorMsg("余额支付不能享受整单优惠！请取消优惠，" +
                    "或通过商户管理平台(会员&营销-会员中心-通用设置)修改此设置");
        }
        return rsp;
    }


}
