/*
 * Computes order-level discounts and the amounts still to pay. calcOrderDis builds a response and
 * can first let MemberDisService pick member discounts, whose choice is written back into the
 * request. It then applies type limits, runs OrderDisCalculator and derives the payable amounts in
 * initPayAmt. calcWipeZero and calcOrderPayAmt later take a response produced this way and
 * recompute shouldPayAmt and orderPayAmt from its stored fields. getTotalPayedAmt nets the
 * payments already made and is shared by the pay-amount paths.
 */
package com.talvatia.saas.order.client.service;

import com.talvatia.saas.order.client.data.DisCouponInfo;
import com.talvatia.saas.order.client.data.DisTimesCardInfo;
import com.talvatia.saas.order.client.data.OrderMemberDisData;
import com.talvatia.saas.order.client.data.OrderPayData;
import com.talvatia.saas.order.client.data.UserRequireDisData;
import com.talvatia.saas.order.client.data.req.MemberRequireData;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.CheckPayTypeRsp;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisDetailData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisDetailData;
import com.talvatia.saas.order.client.service.calculator.LimitDisTypeIniter;
import com.talvatia.saas.order.client.service.calculator.OrderDisCalculator;
import com.talvatia.saas.order.client.service.calculator.OrderDisRspDataIniter;
import com.talvatia.saas.order.client.util.CollectionUtil;
import com.talvatia.saas.order.client.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 智慧订单优惠计算服务
 */
public class OrderDisService {

    private OrderDisCalculator orderDisCalculator = new OrderDisCalculator();
    private OrderDisRspDataIniter orderDisRspDataIniter = new OrderDisRspDataIniter();
    private LimitDisTypeIniter limitDisTypeIniter = new LimitDisTypeIniter();
    /**
     * Used only by autoSelectMemberDis, which writes the discount choice from its first query back
     * into the request.
     */
    private MemberDisService memberDisService = new MemberDisService();

    /**
     * 计算订单优惠方式
     *
     * @param orderDisReqData 订单优惠基础信息
     * @return OrderDisCalcRspData
     */
    public OrderDisCalcRspData calcOrderDis(OrderDisReqData orderDisReqData) {
        LogUtil.error("calcOrderDis orderDisReqData:", orderDisReqData);
        OrderDisCalcRspData orderDisCalcRspData = orderDisRspDataIniter.initRspBaseData(orderDisReqData);
        // Auto-selection must run before the limits and the calculator, because it fills in the
        // request's discount types, coupons and times cards.
        autoSelectMemberDis(orderDisReqData);
        limitDisTypeIniter.initLimitMemberDisType(orderDisReqData, orderDisCalcRspData);
        orderDisCalculator.calculate(orderDisReqData, orderDisCalcRspData);
        initPayAmt(orderDisReqData, orderDisCalcRspData);
        LogUtil.error("calcOrderDis orderDisCalcRspData", orderDisCalcRspData);
        return orderDisCalcRspData;
    }

    private void initPayAmt(OrderDisReqData orderDisReqData, OrderDisCalcRspData orderDisCalcRspData) {
        long specialWholeDisAmt = orderDisCalcRspData.getSpecialWholeDisData() == null ? 0 :
                orderDisCalcRspData.getSpecialWholeDisData().getWholeOrderDisAmt();

        // The amounts are built as a chain, each step subtracting one discount from the step
        // before.
        orderDisCalcRspData.setOrderTotalAmt(orderDisCalcRspData.getOrderOriginalAmt() - orderDisCalcRspData.getItemDisReduceAmt());

        // Example: original 10000, item reduce 1000, member 500 and coupon 1500 give 7000.
        long afterCouponDisAmt = orderDisCalcRspData.getOrderOriginalAmt() - orderDisCalcRspData.getItemDisReduceAmt()
                - orderDisCalcRspData.getMemberDisData().getMemberDisAmt()
                - orderDisCalcRspData.getCouponDisData().getCouponTotalDisAmt();
        // The times-card amount is capped at what remains. A card amount of 8000 against 7000
        // remaining becomes 7000, so afterMemberDisAmt is 0 rather than negative.
        if (orderDisCalcRspData.getTimesCardDisData().getTimesCardDisGoodsAmt() > 0
                && orderDisCalcRspData.getTimesCardDisData().getTimesCardDisGoodsAmt() > afterCouponDisAmt) {
            orderDisCalcRspData.getTimesCardDisData().setTimesCardDisGoodsAmt(afterCouponDisAmt);
        }

        orderDisCalcRspData.setAfterMemberDisAmt(
                afterCouponDisAmt
                        - orderDisCalcRspData.getTimesCardDisData().getTimesCardDisGoodsAmt());

        orderDisCalcRspData.setNeedPayAmt(orderDisCalcRspData.getAfterMemberDisAmt() - orderDisCalcRspData.getWholeOrderDisData().getWholeOrderDisAmt());

        // Integral and group-pay amounts are both taken from needPayAmt here. calcWipeZero bases
        // the wipe-zero amount on this result.
        orderDisCalcRspData.setAfterGroupPayDisAmt(orderDisCalcRspData.getNeedPayAmt()
                - orderDisCalcRspData.getIntegralDisData().getIntegralDisAmt()
                - orderDisCalcRspData.getGroupPayDisData().getGroupDisAmt());

        orderDisCalcRspData.setOrderReduceAmt(orderDisCalcRspData.getOrderTotalReduceAmt()-orderDisCalcRspData.getGroupPayDisData().getGroupDisAmt());
        // Group pay is not subtracted here; calcOrderPayAmt takes it off later. The literal 0 term
        // is the write-off amount, as its own comment says.
        orderDisCalcRspData.setShouldPayAmt(orderDisCalcRspData.getNeedPayAmt()
                - orderDisCalcRspData.getIntegralDisData().getIntegralDisAmt()
                - orderDisCalcRspData.getWipeZeroDisAmt()
                + orderDisCalcRspData.getTotalExtraTax()
                - orderDisCalcRspData.getTotalFreeIncTaxAmt()
                -specialWholeDisAmt
                -0//销账金额
                + orderDisCalcRspData.getTipAmt()//小费金额
        );


        long realPayedAmt = getTotalPayedAmt(orderDisReqData.getUserRequireDisData().getOrderPayList());
        orderDisCalcRspData.setRealPayedAmt(realPayedAmt);
        // This adjusts the orderPayAmt already held in the response. It subtracts net payments and
        // applies the same tax and tip terms as shouldPayAmt.
        orderDisCalcRspData.setOrderPayAmt(orderDisCalcRspData.getOrderPayAmt()
                - realPayedAmt+ orderDisCalcRspData.getTotalExtraTax()-orderDisCalcRspData.getTotalFreeIncTaxAmt()
                + orderDisCalcRspData.getTipAmt()//小费金额
        );
    }


    /**
     * 订单优惠支付校验
     *
     * @param orderDisReqData 订单优惠基础信息
     * @return CheckPayTypeRsp
     */
    public CheckPayTypeRsp checkPay(OrderDisReqData orderDisReqData) {
        LogUtil.debug("calcOrderDis checkPay orderDisReqData:", orderDisReqData);
        // Nothing is calculated here; the check is done entirely by LimitDisTypeIniter.
        CheckPayTypeRsp checkPayTypeRsp = limitDisTypeIniter.checkPayType(orderDisReqData);
        LogUtil.debug("calcOrderDis checkPay checkPayTypeRsp:", checkPayTypeRsp);
        return checkPayTypeRsp;
    }

    /**
     * 订单抹零处理
     *
     * @param orderDisReqData  原优惠计算
     * @param orderDisCalcRspData 原优惠结果
     * @return OrderDisCalcRspData
     */
    public OrderDisCalcRspData calcWipeZero(OrderDisReqData orderDisReqData, OrderDisCalcRspData orderDisCalcRspData) {
        // Wipe-zero is based on the amount after group pay. The stored shouldPayAmt is then
        // rebuilt with the same tax, tip and special whole-order terms that initPayAmt includes.
        long specialWholeDisAmt = orderDisCalcRspData.getSpecialWholeDisData() == null ? 0 :
                orderDisCalcRspData.getSpecialWholeDisData().getWholeOrderDisAmt();
        // Reads the afterGroupPayDisAmt already stored in the response, so calcOrderDis must have
        // run on this response first.
        long afterGroupPayDisAmt = orderDisCalcRspData.getAfterGroupPayDisAmt();
        orderDisReqData.getUserRequireDisData().getWipeZeroType();
        // The wipe-zero calculator held by OrderDisCalculator works out the amount from the user's
        // settings and the after-group-pay amount.
        long wipeZeroDisAmt = orderDisCalculator.getWipeZeroCalculator().getDisAmt(orderDisReqData.getUserRequireDisData(), afterGroupPayDisAmt);

        orderDisCalcRspData.setWipeZeroDisAmt(wipeZeroDisAmt);
        orderDisCalcRspData.setShouldPayAmt(orderDisCalcRspData.getNeedPayAmt()
                - orderDisCalcRspData.getIntegralDisData().getIntegralDisAmt() - wipeZeroDisAmt
                + orderDisCalcRspData.getTotalExtraTax()
                - orderDisCalcRspData.getTotalFreeIncTaxAmt()
                -specialWholeDisAmt
                + orderDisCalcRspData.getTipAmt()//小费金额
        );
        // This recomputes orderPayAmt from shouldPayAmt, so payments are subtracted only once.
        return calcOrderPayAmt(orderDisReqData, orderDisCalcRspData);
    }

    /**
     * 校验 订单可用商品金额
     *
     * @return OrderDisCalcRspData
     */
    public OrderDisCalcRspData calcGoodsPayAmt4GroupPay(OrderDisReqData orderDisReqData, String bizSource) {
        OrderDisCalcRspData orderDisCalcRspData = orderDisRspDataIniter.initRspBaseData(orderDisReqData);
        limitDisTypeIniter.initLimitMemberDisType(orderDisReqData, orderDisCalcRspData);
        // The group-pay limit is set after initLimitMemberDisType, so "check" keeps it on whatever
        // that call decided. No pay amounts are derived on this path.
        if ("check".equals(bizSource)) {
            orderDisReqData.getLimitDisTypeData().setLimitGroupPay(true);
        }
        orderDisCalculator.calculate(orderDisReqData, orderDisCalcRspData);
        LogUtil.debug("calcOrderDis orderDisCalcRspData", orderDisCalcRspData);
        return orderDisCalcRspData;
    }

    public OrderDisCalcRspData calcOrderPayAmt(OrderDisReqData orderDisReqData, OrderDisCalcRspData orderDisCalcRspData) {
        long realPayedAmt = getTotalPayedAmt(orderDisReqData.getUserRequireDisData().getOrderPayList());
        orderDisCalcRspData.setRealPayedAmt(realPayedAmt);
         // Example: shouldPayAmt 5000, group pay 1000 and 1500 already paid leave 2500 to pay.
         long orderPayAmt =
                orderDisCalcRspData.getShouldPayAmt() 
                	   -orderDisCalcRspData.getGroupPayDisData().getGroupDisAmt()
                	   - realPayedAmt;
        orderDisCalcRspData.setOrderPayAmt(orderPayAmt);
        return orderDisCalcRspData;
    }

    /**
     * Sums net payments, where each payment counts as payAmt minus refundAmt. Payments of 2000
     * with 500 refunded and 1000 with none add up to 2500.
     */
    public long getTotalPayedAmt(List<OrderPayData> orderPayDataList) {
        if (CollectionUtil.isEmpty(orderPayDataList)) {
            return 0L;
        }
        long totalPayedAmt = 0L;
        for (OrderPayData orderPayData : orderPayDataList) {
            // A cash pledge payment counts only when it supports deposit.
            if (orderPayData.isCashPledgePay() && !orderPayData.isSupportDeposit()) {
                continue;
            }
            totalPayedAmt += orderPayData.getPayAmt() - orderPayData.getRefundAmt();

        }
        return totalPayedAmt;
    }

    private void autoSelectMemberDis(OrderDisReqData orderDisReqData) {
        // Runs only when the request asks for auto-selection and the customer is a member.
        if (!orderDisReqData.isNeedAutoSelectMemberDis()) {
            return;
        }
        if (!orderDisReqData.isMember()) {
            return;
        }
        // If the request has no user data or member data, new objects are made here and
        // attached to the request, so their settings reach the later calculation.
        if (orderDisReqData.getUserRequireDisData() == null) {
            orderDisReqData.setUserRequireDisData(new UserRequireDisData());
        }
        UserRequireDisData userRequireData = orderDisReqData.getUserRequireDisData();
        MemberRequireData memberRequireData =  userRequireData.getMemberRequireData();
        if(memberRequireData==null){
            memberRequireData=new MemberRequireData();
            userRequireData.setMemberRequireData(memberRequireData);
        }
        // firstQuery true makes MemberDisService choose the types itself. If both come back "00",
        // the method returns early and the flag stays true.
        memberRequireData.setFirstQuery(true);
        OrderMemberDisData orderMemberDisData = memberDisService.queryMemberDis(orderDisReqData);
        if ("00".equals(orderMemberDisData.getDiscountType()) && "00".equals(orderMemberDisData.getDiscountTypeExtra())) {
            return;
        }
        // Copying the chosen types into the request makes the later calculation treat them as the
        // user's choice.
        memberRequireData.setDiscountType(orderMemberDisData.getDiscountType());
        memberRequireData.setDiscountTypeExtra(orderMemberDisData.getDiscountTypeExtra());

        if ("02".equals(orderMemberDisData.getDiscountType()) || "02".equals(orderMemberDisData.getDiscountTypeExtra())) {
            List<CouponDisDetailData> couponDisDetailDataList = orderMemberDisData.getCouponDisData().getDetailList();
            initCouponReq(memberRequireData, couponDisDetailDataList);
        }

        if ("06".equals(orderMemberDisData.getDiscountType()) || "06".equals(orderMemberDisData.getDiscountTypeExtra())) {
            List<TimesCardDisDetailData> timesCardDisDetailDataList = orderMemberDisData.getTimesCardDisData().getTimesCardList();
            iniTimesCardReq(memberRequireData, timesCardDisDetailDataList);
        }
        // Cleared so later member calculations keep the types now stored instead of choosing
        // again.
        memberRequireData.setFirstQuery(false);
    }

    /**
     * Only the first coupon not marked "0" is requested, as a one-element list with its id and
     * discount count. If every coupon is marked "0", the request's coupon list is left as it was.
     */
    private void initCouponReq(MemberRequireData memberRequireData, List<CouponDisDetailData> couponDisDetailDataList) {
        if (CollectionUtil.isEmpty(couponDisDetailDataList)) {
            return;
        }
        for (CouponDisDetailData couponDisDetailData : couponDisDetailDataList) {
            if ("0".equals(couponDisDetailData.getHasSelected())) {
                continue;
            }
            List<DisCouponInfo> disCouponInfoList = new ArrayList<>();
            DisCouponInfo disCouponInfo = new DisCouponInfo();
            disCouponInfo.setMchntCouponId(couponDisDetailData.getMchntCouponId());
            disCouponInfo.setRequireCouponSum(couponDisDetailData.getDisSum());
            disCouponInfoList.add(disCouponInfo);
            memberRequireData.setDisCouponList(disCouponInfoList);
            break;
        }

    }

    /**
     * Every times card not marked "0" is requested with its id, times and related goods. When all
     * are marked "0", an empty list is still set.
     */
    private void iniTimesCardReq(MemberRequireData memberRequireData, List<TimesCardDisDetailData> timesCardDisDetailDataList) {
        if (CollectionUtil.isEmpty(timesCardDisDetailDataList)) {
            return;
        }
        List<DisTimesCardInfo> disTimesCardInfoList = new ArrayList<>();
        for (TimesCardDisDetailData timesCardDisDetailData : timesCardDisDetailDataList) {
            if ("0".equals(timesCardDisDetailData.getHasSelected())) {
                continue;
            }
            DisTimesCardInfo disTimesCardInfo = new DisTimesCardInfo();
            disTimesCardInfo.setTimesCardId(timesCardDisDetailData.getTimesCardId());
            disTimesCardInfo.setRequireTimes(timesCardDisDetailData.getDisTimes());
            disTimesCardInfo.setRequireGoodsDisList(timesCardDisDetailData.getGoodsRelateList());
            disTimesCardInfoList.add(disTimesCardInfo);
        }
        memberRequireData.setDisTimesCardList(disTimesCardInfoList);
    }

}
