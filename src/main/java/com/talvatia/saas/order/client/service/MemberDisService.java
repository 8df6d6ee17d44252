/*
 * Works out which member discounts fit an order and which discount type and extra type to offer.
 * Both public entry points build a new response from the request and then run calcDis. calcDis
 * computes the member discount first, then integral and coupons, then times cards. Each step reads
 * and writes the shared OrderDisCalcRspData and copies its part into the returned
 * OrderMemberDisData. The firstQuery flag on MemberRequireData splits the behaviour: on a first
 * query the service picks the types from the computed amounts, otherwise it keeps the types the
 * user asked for and marks coupons or times cards as required.
 */
package com.talvatia.saas.order.client.service;

import com.talvatia.saas.order.client.data.OrderMemberDisData;
import com.talvatia.saas.order.client.data.config.MemberFlagData;
import com.talvatia.saas.order.client.data.req.MemberRequireData;
import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.goods.GoodsDisCalculator;
import com.talvatia.saas.order.client.member.MemberDisCalculator;
import com.talvatia.saas.order.client.member.MemberDisData;
import com.talvatia.saas.order.client.member.coupon.CouponCalculator;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisDetailData;
import com.talvatia.saas.order.client.member.integral.IntegralDisCalculator;
import com.talvatia.saas.order.client.member.timesCard.TimesCardCalculator;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisDetailData;
import com.talvatia.saas.order.client.service.calculator.LimitDisTypeIniter;
import com.talvatia.saas.order.client.service.calculator.OrderDisRspDataIniter;
import com.talvatia.saas.order.client.util.CollectionUtil;
import com.talvatia.saas.order.client.util.LogUtil;

import java.util.List;

/**
 * 智慧餐饮会员计算服务
 */
public class MemberDisService {

    private GoodsDisCalculator goodsDisCalculator = new GoodsDisCalculator();
    private MemberDisCalculator memberDisCalculator = new MemberDisCalculator();
    private IntegralDisCalculator integralDisCalculator = new IntegralDisCalculator();
    private CouponCalculator couponCalculator = new CouponCalculator();
    private OrderDisRspDataIniter orderDisRspDataIniter = new OrderDisRspDataIniter();
    private LimitDisTypeIniter limitDisTypeIniter = new LimitDisTypeIniter();
    /**
     * Assigned in the constructor, unlike the other calculators, which are set where they are
     * declared.
     */
    private TimesCardCalculator timesCardCalculator;

    public MemberDisService() {
        this.couponCalculator = new CouponCalculator();
        this.timesCardCalculator = new TimesCardCalculator();
    }

    /**
     * 查询会员优惠方式
     *
     * @param orderDisReqData 订单优惠基础信息
     * @return OrderMemberDisData
     */
    public OrderMemberDisData queryMemberDis(OrderDisReqData orderDisReqData) {
        LogUtil.error("queryMemberDis orderDisReqData:", orderDisReqData);
        OrderMemberDisData orderMemberDisData = new OrderMemberDisData();
        OrderDisCalcRspData orderDisCalcRspData = orderDisRspDataIniter.initRspBaseData(orderDisReqData);
        // With extra flag "01" the request is marked notRemain, so calcMemberDis does not add the
        // member discount to the response's reduce amount.
        if ("01".equals(orderDisReqData.getMemberFlagData().getExtraDecutFlag())) {
            orderDisReqData.setNotRemain(true);
        }
        // Unlike calcMemberDis(OrderDisReqData), this path does not call initLimitMemberDisType,
        // so only the flag-based limits in calcMemberDis apply.
        calcDis(orderDisReqData, orderDisCalcRspData, orderMemberDisData);
        LogUtil.error("queryMemberDis orderMemberDisData", orderMemberDisData);
        return orderMemberDisData;
    }

    /**
     * 计算会员优惠方式
     *
     * @param orderDisReqData 订单优惠基础信息
     * @return OrderMemberDisData
     */
    public OrderMemberDisData calcMemberDis(OrderDisReqData orderDisReqData) {
        LogUtil.error("calcMemberDis orderDisReqData:", orderDisReqData);
        OrderMemberDisData orderMemberDisData = new OrderMemberDisData();
        OrderDisCalcRspData orderDisCalcRspData = orderDisRspDataIniter.initRspBaseData(orderDisReqData);
        // Limits are applied to the response before calcDis, so every calculator that runs
        // afterwards sees them.
        limitDisTypeIniter.initLimitMemberDisType(orderDisReqData, orderDisCalcRspData);
        calcDis(orderDisReqData, orderDisCalcRspData, orderMemberDisData);
        LogUtil.error("calcMemberDis orderDisCalcRspData", orderDisCalcRspData);
        return orderMemberDisData;
    }

    /**
     * The order matters: coupon and integral selection reads the member result already stored in
     * the response, and initDiscountType must run last so it can replace the types the earlier
     * steps chose.
     */
    private void calcDis(OrderDisReqData orderDisReqData, OrderDisCalcRspData orderDisCalcRspData, OrderMemberDisData orderMemberDisData) {
        calcMemberDis(orderDisReqData, orderDisCalcRspData, orderMemberDisData);
        calcCouponAndIntegral(orderDisReqData, orderDisCalcRspData, orderMemberDisData);
        calcTimesCardDis(orderDisReqData, orderDisCalcRspData, orderMemberDisData);
        initDiscountType(orderMemberDisData, orderDisReqData);
        orderMemberDisData.setDetailDataList(orderDisCalcRspData.getDetailDataList());
    }


    private void initDiscountType(OrderMemberDisData orderMemberDisData, OrderDisReqData orderDisReqData) {
        MemberRequireData memberRequireData = orderDisReqData.getUserRequireDisData().getMemberRequireData();
        // On a later query, the user's saved choice replaces the types computed above; on a first
        // query the computed types stay.
        if (!memberRequireData.isFirstQuery()) {
            orderMemberDisData.setDiscountType(memberRequireData.getDiscountType());
            orderMemberDisData.setDiscountTypeExtra(memberRequireData.getDiscountTypeExtra());
        }
        initCouponSelect(orderMemberDisData);
    }

    private void initCouponSelect(OrderMemberDisData orderMemberDisData) {
        // Unless either type is "02", the type this service assigns when coupons win, every coupon
        // is marked "0". OrderDisService.initCouponReq then skips every coupon marked "0".
        if (!"02".equals(orderMemberDisData.getDiscountType()) && !"02".equals(orderMemberDisData.getDiscountTypeExtra())) {
            List<CouponDisDetailData> couponDisDetailDataList = orderMemberDisData.getCouponDisData().getDetailList();
            if (!CollectionUtil.isEmpty(couponDisDetailDataList)) {
                for (CouponDisDetailData couponDisDetailData : couponDisDetailDataList) {
                    couponDisDetailData.setHasSelected("0");
                }
            }
        }
    }

    /**
     * 计算次卡优惠
     *
     * @param orderMemberDisData 会员优惠
     */
    private void calcTimesCardDis(OrderDisReqData orderDisReqData, OrderDisCalcRspData orderDisCalcRspData, OrderMemberDisData orderMemberDisData) {
        MemberRequireData memberRequireData = orderDisReqData.getUserRequireDisData().getMemberRequireData();
        // When the user chose "06" on a later query, times cards are flagged as required before
        // the calculator runs.
        if (!memberRequireData.isFirstQuery() && ("06".equals(memberRequireData.getDiscountType()) || "06".equals(memberRequireData.getDiscountTypeExtra()))) {
            memberRequireData.setRequireTCard(true);
        }
        // With no cards requested, the calculator picks the best cards itself; otherwise it works
        // with the requested list.
        if (CollectionUtil.isEmpty(orderDisReqData.getUserRequireDisData().getMemberRequireData().getDisTimesCardList())) {
            timesCardCalculator.optimumCalculate(orderDisReqData, orderDisCalcRspData);
        } else {
            timesCardCalculator.calculate(orderDisReqData, orderDisCalcRspData);
        }
        orderMemberDisData.setTimesCardDisData(orderDisCalcRspData.getTimesCardDisData());
        if (memberRequireData.isFirstQuery()) {
            initTimesCardSelect(orderMemberDisData);
        }
    }

    private void initTimesCardSelect(OrderMemberDisData orderMemberDisData) {
        if (orderMemberDisData.getTimesCardDisData() == null || orderMemberDisData.getTimesCardDisData().getTimesCardList() == null) {
            return;
        }
        // On a first query with no type chosen so far, a positive times-card goods amount makes
        // "06" the main type. In any other case every times card is marked unselected, so
        // OrderDisService.iniTimesCardReq builds no card request from them.
        if ("00".equals(orderMemberDisData.getDiscountType()) && "00".equals(orderMemberDisData.getDiscountTypeExtra())) {
            if (orderMemberDisData.getTimesCardDisData().getTimesCardDisGoodsAmt() > 0L) {
                orderMemberDisData.setDiscountType("06");
            }
        } else {
            List<TimesCardDisDetailData> timesCardDisDetailDataList = orderMemberDisData.getTimesCardDisData().getTimesCardList();
            if (!CollectionUtil.isEmpty(timesCardDisDetailDataList)) {
                for (TimesCardDisDetailData timesCardDisDetailData : timesCardDisDetailDataList) {
                    timesCardDisDetailData.setHasSelected("0");
                }
            }
        }
    }

    /**
     * 计算会员优惠
     *
     * @param memberDisReqData   会员优惠请求数据
     * @param orderDisCalcRspData 会员优惠返回数据
     * @param orderMemberDisData 会员优惠
     */
    private void calcMemberDis(OrderDisReqData memberDisReqData, OrderDisCalcRspData orderDisCalcRspData, OrderMemberDisData orderMemberDisData) {
        // Flag-based limits must be set before preCalculate, which reads them from the response.
        limitDisTypeIniter.initLimitMemberDisTypeByFlag(memberDisReqData, orderDisCalcRspData);
        memberDisCalculator.preCalculate(memberDisReqData, orderDisCalcRspData);
        MemberDisData memberDisData = orderDisCalcRspData.getMemberDisData();
        orderMemberDisData.setMemberDisData(memberDisData);
        // The member discount type is the starting main type; calcCouponAndIntegral may replace it
        // when it is "00".
        orderMemberDisData.setDiscountType(memberDisData.getMemberDisType());
        if (memberDisReqData.isNotRemain()) {
            return;
        }
        // Only when notRemain is false does the member amount count toward the order's reduce
        // amount.
        orderDisCalcRspData.addDisReduceAmt(memberDisData.getMemberDisAmt());
    }

    /**
     * 计算优惠券会员优惠 和 积分抵现会员优惠
     *
     * @param orderDisReqData    会员优惠请求数据
     * @param orderDisCalcRspData 会员优惠返回数据
     * @param orderMemberDisData 会员优惠
     */
    private void calcCouponAndIntegral(OrderDisReqData orderDisReqData, OrderDisCalcRspData orderDisCalcRspData, OrderMemberDisData orderMemberDisData) {
        MemberFlagData memberFlagData = orderDisReqData.getMemberFlagData();
        MemberRequireData memberRequireData = orderDisReqData.getUserRequireDisData().getMemberRequireData();
        // Integral is calculated before coupons; its amount is compared with the coupon total
        // below.
        integralDisCalculator.calculateNoShare(orderDisReqData, orderDisCalcRspData);
        orderMemberDisData.setIntegralDisData(orderDisCalcRspData.getIntegralDisData());
        // A later query that chose "02" in either slot forces coupon calculation for the requested
        // coupons.
        if (!memberRequireData.isFirstQuery() && ("02".equals(memberRequireData.getDiscountType()) || "02".equals(memberRequireData.getDiscountTypeExtra()))) {
            memberRequireData.setRequireCoupon(true);
        }

        couponCalculator.optimumCalculate(orderDisReqData, orderDisCalcRspData);
        orderMemberDisData.setCouponDisData(orderDisCalcRspData.getCouponDisData());

        if (memberRequireData.isFirstQuery()) {
            //查询时确定附加优惠方式
            MemberDisData memberDisData = orderDisCalcRspData.getMemberDisData();
            // With extra flag "01" and a positive member discount, no extra type is offered.
            if ("01".equals(memberFlagData.getExtraDecutFlag()) && memberDisData.getMemberDisAmt() > 0L) {
                orderMemberDisData.setDiscountTypeExtra("00");
                return;
            }

            long couponTotalDisAmt = orderMemberDisData.getCouponDisData().getCouponTotalDisAmt();
            long integralTotalDisAmt = orderMemberDisData.getIntegralDisData().getIntegralDisAmt();
            //优惠券，积分都不符合条件的时候，
            if (couponTotalDisAmt == 0 && integralTotalDisAmt == 0) {
                orderMemberDisData.setDiscountTypeExtra("00");
                return;
            }
            // Under member type "04" with goods member points above 0, the extra type is "00"
            // whatever the coupon total is.
            if ("04".equals(memberDisData.getMemberDisType()) && memberDisData.getGoodsMemberPoints() > 0L) {
                if (couponTotalDisAmt > 0) {
                    orderMemberDisData.setDiscountTypeExtra("00");
                } else {
                    orderMemberDisData.setDiscountTypeExtra("00");
                }
                return;
            }

            // A tie goes to coupons: coupon 500 and integral 500 give "02", while coupon 300 and
            // integral 800 give "01".
            if (couponTotalDisAmt >= integralTotalDisAmt) {
                orderMemberDisData.setDiscountTypeExtra("02");
            } else {
                orderMemberDisData.setDiscountTypeExtra("01");
            }

            // When there is no main type, the extra type moves into the main slot. For example,
            // main "00" with extra "02" becomes main "02" with extra "00".
            if ("00".equals(orderMemberDisData.getDiscountType()) && !"00".equals(orderMemberDisData.getDiscountTypeExtra())) {
                orderMemberDisData.setDiscountType(orderMemberDisData.getDiscountTypeExtra());
                orderMemberDisData.setDiscountTypeExtra("00");
            }

        }
    }

}
