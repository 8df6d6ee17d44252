/*
 * Carries a set of boolean switches; when one is true, one kind of discount or payment is kept off
 * an order. It also carries an attached OrderDisPayData with payment display settings. All flags
 * start false, so a fresh instance allows every discount. Callers set flags through the setters,
 * read them through the is-getters, and can call reset to clear most of them before a new order is
 * evaluated.
 */
package com.talvatia.saas.order.client.data;

import java.io.Serializable;

/**
 * 限制优惠
 * 如果为true，表示不能使用改类型优惠
 */
public class LimitDisTypeData implements Serializable {
	/**
	 * Fixed serialization id; changing it makes instances serialized earlier unreadable by this
	 * class.
	 */
	private static final long serialVersionUID = 55216099624356263L;

	/** 期卡 **/
	private boolean limitTimesCard;
	/** true时限制使用商品级别优惠 **/
	private boolean limitGoodsDis;
	/** true时限制使用会员价 **/
	private boolean limitMemberPrice;
	/** true时限制使用会员折 **/
	private boolean limitMemberLevel;
	/** true时限制使用会员日 **/
	private boolean limitMemberDay;
	/** true时限制使用优惠券 **/
	private boolean limitCoupon;
	/** true时限制使用积分抵扣 **/
	private boolean limitIntegral;
	/** true时限制使用整单优惠 **/
	private boolean limitWholeOrder;
	/** true时限制团购 **/
	private boolean limitGroupPay;
	/** true时限制使用整单费用 **/
	private boolean forbidUniteWholeBenefits;
	/** true时禁止整单费用使用优惠券 **/
	private boolean forbidUniteMemberCoupon;
	/** true时禁止单品分享优惠 **/
	private boolean forbidSingleShareDiscount;
	/** true时禁止商品优惠券 **/
	private boolean forbidItemDisCoupon;
	/** true时禁止商品优惠(会员)(会员价、会员日、改单) **/
	private boolean forbidItemDisMember;

	/**
	 * Payment-side settings carried alongside the limits. It starts null and nothing in this class
	 * creates or clears it, so readers must check it for null.
	 */
	private OrderDisPayData orderDisPayData;

	public boolean isLimitTimesCard() {
		return limitTimesCard;
	}

	public void setLimitTimesCard(boolean limitTimesCard) {
		this.limitTimesCard = limitTimesCard;
	}

	public boolean isForbidItemDisCoupon() {
		return forbidItemDisCoupon;
	}

	public void setForbidItemDisCoupon(boolean forbidItemDisCoupon) {
		this.forbidItemDisCoupon = forbidItemDisCoupon;
	}

	public boolean isForbidItemDisMember() {
		return forbidItemDisMember;
	}

	public void setForbidItemDisMember(boolean forbidItemDisMember) {
		this.forbidItemDisMember = forbidItemDisMember;
	}

	public OrderDisPayData getOrderDisPayData() {
		return orderDisPayData;
	}

	public void setOrderDisPayData(OrderDisPayData orderDisPayData) {
		this.orderDisPayData = orderDisPayData;
	}

	public boolean isLimitMemberPrice() {
		return limitMemberPrice;
	}

	public void setLimitMemberPrice(boolean limitMemberPrice) {
		this.limitMemberPrice = limitMemberPrice;
	}

	public boolean isLimitMemberLevel() {
		return limitMemberLevel;
	}

	public void setLimitMemberLevel(boolean limitMemberLevel) {
		this.limitMemberLevel = limitMemberLevel;
	}

	public boolean isLimitMemberDay() {
		return limitMemberDay;
	}

	public void setLimitMemberDay(boolean limitMemberDay) {
		this.limitMemberDay = limitMemberDay;
	}

	public boolean isLimitCoupon() {
		return limitCoupon;
	}

	public void setLimitCoupon(boolean limitCoupon) {
		this.limitCoupon = limitCoupon;
	}

	public boolean isLimitIntegral() {
		return limitIntegral;
	}

	public void setLimitIntegral(boolean limitIntegral) {
		this.limitIntegral = limitIntegral;
	}

	public boolean isForbidUniteWholeBenefits() {
		return forbidUniteWholeBenefits;
	}

	public void setForbidUniteWholeBenefits(boolean forbidUniteWholeBenefits) {
		this.forbidUniteWholeBenefits = forbidUniteWholeBenefits;
	}

	public boolean isForbidUniteMemberCoupon() {
		return forbidUniteMemberCoupon;
	}

	public void setForbidUniteMemberCoupon(boolean forbidUniteMemberCoupon) {
		this.forbidUniteMemberCoupon = forbidUniteMemberCoupon;
	}

	public boolean isForbidSingleShareDiscount() {
		return forbidSingleShareDiscount;
	}

	public void setForbidSingleShareDiscount(boolean forbidSingleShareDiscount) {
		this.forbidSingleShareDiscount = forbidSingleShareDiscount;
	}

	public boolean isLimitWholeOrder() {
		return limitWholeOrder;
	}

	public void setLimitWholeOrder(boolean limitWholeOrder) {
		this.limitWholeOrder = limitWholeOrder;
	}

	public boolean isLimitGoodsDis() {
		return limitGoodsDis;
	}

	public void setLimitGoodsDis(boolean limitGoodsDis) {
		this.limitGoodsDis = limitGoodsDis;
	}

	public boolean isLimitGroupPay() {
		return limitGroupPay;
	}

	public void setLimitGroupPay(boolean limitGroupPay) {
		this.limitGroupPay = limitGroupPay;
	}

	/**
	 * Clears the discount limits so the object can be reused for a new calculation. It sets
	 * thirteen flags back to false but leaves limitTimesCard and orderDisPayData as they were, so
	 * a caller that needs those cleared must set them itself. After reset, every is-getter except
	 * isLimitTimesCard returns false.
	 */
	public void reset() {
		limitGoodsDis = false;
		limitMemberPrice = false;
		limitMemberLevel = false;
		limitMemberDay = false;
		limitCoupon = false;
		limitIntegral = false;
		limitWholeOrder = false;
		limitGroupPay = false;
		
		// The forbid flags are cleared as a second group after the limit flags. A new boolean
		// field added to this class needs its own line here, or it will keep its value through
		// reset.
		forbidUniteWholeBenefits = false;
		forbidUniteMemberCoupon = false;
		forbidSingleShareDiscount = false;
		forbidItemDisCoupon = false;
		forbidItemDisMember = false;
	}

}
