/*
 * Computes whole-order discounts by two routes that share the same preparation. Both public
 * methods build a base response from the request and apply member-discount type limits. They then
 * add the member discount, and the coupon deduction unless coupons are limited, to the response's
 * reduction total. reFreshFullOrderDis next lets WholeOrderCalculator choose whole-order discounts
 * on that response. checkWholeOrderDis instead passes the user's requested whole-order discounts
 * and the response's detail rows to a verification step. The calculators are created once per
 * service instance and reused on every call.
 */
package com.talvatia.saas.order.client.service;

import com.talvatia.saas.order.client.data.req.OrderDisReqData;
import com.talvatia.saas.order.client.data.req.VerifyWholeDiscountReqData;
import com.talvatia.saas.order.client.data.resp.OrderDisCalcRspData;
import com.talvatia.saas.order.client.data.resp.VerifyWholeDiscountRsp;
import com.talvatia.saas.order.client.member.MemberDisCalculator;
import com.talvatia.saas.order.client.member.coupon.CouponCalculator;
import com.talvatia.saas.order.client.order.WholeOrderCalculator;
import com.talvatia.saas.order.client.service.calculator.LimitDisTypeIniter;
import com.talvatia.saas.order.client.service.calculator.OrderDisRspDataIniter;
import com.talvatia.saas.order.client.util.LogUtil;

/**
 * 整单优惠计算入口，刷新整单优惠信息
 */
public class FullOrderDisService {

	private OrderDisRspDataIniter orderDisRspDataIniter;

	private MemberDisCalculator memberDisCalculator;

	private CouponCalculator couponCalculator;

	private LimitDisTypeIniter limitDisTypeIniter;

	private WholeOrderCalculator wholeOrderCalculator;

	public FullOrderDisService() {
		super();
		this.orderDisRspDataIniter = new OrderDisRspDataIniter();
		this.memberDisCalculator = new MemberDisCalculator();
		this.couponCalculator = new CouponCalculator();
		this.limitDisTypeIniter = new LimitDisTypeIniter();
		this.wholeOrderCalculator = new WholeOrderCalculator();
	}

	/**
	 * 刷新订单整单优惠
	 */
	public OrderDisCalcRspData reFreshFullOrderDis(OrderDisReqData orderDisReqData) {
		LogUtil.debug("reFreshFullOrderDis orderDisReqData:", orderDisReqData);
		long startTime = System.currentTimeMillis();
		//初始化数据
		OrderDisCalcRspData orderDisCalcRspData = orderDisRspDataIniter.initRspBaseData(orderDisReqData);
		// Runs before calcMemberDis in both entry points, and calcMemberDis reads the request's
		// limit data to decide whether the coupon step applies.
		limitDisTypeIniter.initLimitMemberDisType(orderDisReqData, orderDisCalcRspData);
		//计算会员优惠
		calcMemberDis(orderDisReqData, orderDisCalcRspData);

		// The elapsed milliseconds cover only preparation and the member step; the whole-order
		// calculation that follows is not included.
		LogUtil.debug("reFreshFullOrderDis member", System.currentTimeMillis() - startTime);
		//整单优惠
		wholeOrderCalculator.optimumCalculate(orderDisReqData, orderDisCalcRspData);

		LogUtil.debug("reFreshFullOrderDis orderDisCalcRspData:", orderDisCalcRspData);
		return orderDisCalcRspData;
	}

	/**
	 * 校验整单优惠
	 */
	public VerifyWholeDiscountRsp checkWholeOrderDis(OrderDisReqData orderDisReqData) {

		LogUtil.debug("checkWholeOrderDis orderDisReqData:", orderDisReqData);

		//初始化数据
		OrderDisCalcRspData orderDisCalcRspData = orderDisRspDataIniter.initRspBaseData(orderDisReqData);
		limitDisTypeIniter.initLimitMemberDisType(orderDisReqData, orderDisCalcRspData);

		//计算会员优惠
		calcMemberDis(orderDisReqData, orderDisCalcRspData);

		VerifyWholeDiscountReqData verifyWholeDiscountReqData = new VerifyWholeDiscountReqData();
		verifyWholeDiscountReqData
				.setFullOrderDisRequireData(orderDisReqData.getUserRequireDisData().getFullOrderDisReq().getFullOrderDisList());
		verifyWholeDiscountReqData.setDetailDataList(orderDisCalcRspData.getDetailDataList());
		//重新计算并返回是否用新的优惠
		VerifyWholeDiscountRsp verifyWholeDiscountRsp = wholeOrderCalculator.verifyScteDiscountInfo(verifyWholeDiscountReqData);

		LogUtil.debug("checkWholeOrderDis verifyWholeDiscountRsp:", verifyWholeDiscountRsp);
		return verifyWholeDiscountRsp;
	}

	/**
	 * 计算会员优惠相关的
	 * 会员折扣
	 * 会员优惠卷抵现（未限制优惠券时）
	 */
	private void calcMemberDis(OrderDisReqData orderDisReqData, OrderDisCalcRspData orderDisCalcRspData) {
		// The member discount is computed and added before the coupon step, and the coupon
		// calculator receives the same response object after that addition.
		long memberDisAmt = this.memberDisCalculator.calculate(orderDisReqData, orderDisCalcRspData);
		orderDisCalcRspData.addDisReduceAmt(memberDisAmt);

		// When the limit data marks coupons as limited, only the member discount counts toward the
		// reduction total.
		if (!orderDisReqData.getLimitDisTypeData().isLimitCoupon()) {
			long couponDisAmt = this.couponCalculator.calculate(orderDisReqData, orderDisCalcRspData);
			orderDisCalcRspData.addDisReduceAmt(couponDisAmt);
		}

	}
}
