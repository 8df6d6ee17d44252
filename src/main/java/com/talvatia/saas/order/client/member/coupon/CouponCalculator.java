/*
 * Calculates the member coupon discount for an order as one step of the order discount
 * calculation. calculate handles coupons the user named, and optimumCalculate handles coupons the
 * user owns, passing to calculate when a specific coupon was requested. Both make sure the
 * response has coupon data. Both return 0 without a coupon when coupons are limited, when no
 * coupon applies, or when item discounts forbid coupons. Otherwise they pass a parameter object
 * built from the current order amount to CouponDisCalcFactory.
 */
package com.talvatia.saas.order.client.member.coupon;

import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.member.coupon.caculator.CouponDisCalcFactory;
import com.talvatia.saas.order.client.member.coupon.data.CaculatorCouponParam;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisData;
import com.talvatia.saas.order.client.member.coupon.data.UserCouponInfo;
import com.talvatia.saas.order.client.service.calculator.OrderDisCalcInterface;
import com.talvatia.saas.order.client.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class CouponCalculator implements OrderDisCalcInterface {

	private SplitUserCouponService splitUserCouponService = new SplitUserCouponService();

    private CouponDisCalcFactory couponDisCalcFactory = new CouponDisCalcFactory();

	@Override
	public boolean needCalculate(OrderDisReqData disReqData, OrderDisCalcRspData calcRspData) {

		// Coupon calculation is skipped only when coupons are limited for this order.
		if (!disReqData.getLimitDisTypeData().isLimitCoupon()) {
			return true;
		}

		return false;
	}
	
	/**
	 * Calling initData first lets later lines use getCouponDisData without null checks.
	 */
	@Override
	public long calculate(OrderDisReqData disReqData, OrderDisCalcRspData calcRspData) {

		//初始化参数
		initData(calcRspData);

		//拆分要求的优惠券信息
		List<UserCouponInfo> userCouponList = splitUserCouponService.getRequireCouponInfo(disReqData, calcRspData);

		// With no required coupon, only the disabled coupons are copied into the response.
		if (CollectionUtil.isEmpty(userCouponList)) {
			calcRspData.getCouponDisData().setDisableCouponList(splitUserCouponService.cloneCouponResp(disReqData.getMemberInfo().getDisableCouponList()));
			return 0L;
		}

		// When item discounts have already cut the price and the order forbids combining them with
		// coupons, no coupon applies and the disabled list is not filled.
		if (disReqData.getLimitDisTypeData().isForbidItemDisCoupon() && calcRspData.getItemDisReduceAmt() > 0) {
			return 0L;
		}

        CaculatorCouponParam caculatorCoupon = new CaculatorCouponParam();
        // The same current amount serves as both the order amount and the whole amount the coupon
        // is checked against.
        caculatorCoupon.setOrderAmt(calcRspData.getCurrentDisAmtOutFixed());
        caculatorCoupon.setRequireCoupon(true);
        caculatorCoupon.setNeedCalc(true);
        caculatorCoupon.setWholeAmt(calcRspData.getCurrentDisAmtOutFixed());
        caculatorCoupon.setDisableCouponList(disReqData.getMemberInfo().getDisableCouponList());

		
		return couponDisCalcFactory.calculate(caculatorCoupon, calcRspData, userCouponList);
	}

	/**
	 * Can be called more than once, because it only fills in fields that are still null.
	 */
	private void initData(OrderDisCalcRspData calcRspData) {
		if (calcRspData.getCouponDisData() == null) {
			calcRspData.setCouponDisData(new CouponDisData());
		}
		if (calcRspData.getCouponDisData().getDetailList() == null) {
			calcRspData.getCouponDisData().setDetailList(new ArrayList<>());
		}
	}

	public long optimumCalculate(OrderDisReqData disReqData, OrderDisCalcRspData calcRspData) {

		if (disReqData.getLimitDisTypeData().isLimitCoupon()) {
			return 0;
		}
		
		initData(calcRspData);
		// A specific coupon the user asked for takes priority over choosing among owned coupons.
		if (disReqData.getUserRequireDisData().getMemberRequireData().isRequireCoupon()) {
			return calculate(disReqData, calcRspData);
		}

		//拆分用户拥有的优惠券
		List<UserCouponInfo> userCouponList = splitUserCouponService.getUserCoupon(disReqData, calcRspData);

		if (CollectionUtil.isEmpty(userCouponList)) {
			calcRspData.getCouponDisData().setDisableCouponList(splitUserCouponService.cloneCouponResp(disReqData.getMemberInfo().getDisableCouponList()));
			return 0L;
		}

		if (disReqData.getLimitDisTypeData().isForbidItemDisCoupon() && calcRspData.getItemDisReduceAmt() > 0) {
			return 0L;
		}

        CaculatorCouponParam caculatorCoupon = new CaculatorCouponParam();
        caculatorCoupon.setOrderAmt(calcRspData.getCurrentDisAmtOutFixed());
        caculatorCoupon.setRequireCoupon(false);
		// needCalc is set only on the first query; otherwise it keeps the default from
		// CaculatorCouponParam.
		if (disReqData.getUserRequireDisData().getMemberRequireData().isFirstQuery()) {
	        caculatorCoupon.setNeedCalc(true);
		}
        caculatorCoupon.setWholeAmt(calcRspData.getCurrentDisAmtOutFixed());
        caculatorCoupon.setDisableCouponList(disReqData.getMemberInfo().getDisableCouponList());
		caculatorCoupon.setNeedAutoSelectMemberDis(disReqData.isNeedAutoSelectMemberDis());
		
		return couponDisCalcFactory.calculate(caculatorCoupon, calcRspData, userCouponList);
	}
}
