/*
 * Describes one tier of a coupon's stair rule: its own id, the owning coupon's id, a tier type, a
 * threshold and an amount. All fields are boxed, so each stays null until set, and unboxing a null
 * Long into a long throws NullPointerException.
 */
package com.talvatia.saas.order.client.member.coupon.data;

import java.io.Serializable;

/**
 * 赠券优惠阶梯信息
 */
public class CouponStairInfo implements Serializable  {
	/**
	 * Java serialization identifier; keep it unchanged so stored instances stay readable.
	 */
	private static final long serialVersionUID = 7012584775176257637L;
	/**
	 * 阶梯自增id
	 */
	private Long stairId;
	/**
	 * 优惠券id
	 */
	private Long couponId;
	/**
	 * 阶梯优惠类型
	 */
	private String stairFavbType;
	/**
	 * 阶梯优惠门槛
	 */
	private Long stairCreatePer;
	/**
	 * 优惠券优惠/赠送 金额(分)
	 */
	private Long stairCouponFee;

	public Long getStairId() {
		return stairId;
	}

	public void setStairId(Long stairId) {
		this.stairId = stairId;
	}

	public Long getCouponId() {
		return couponId;
	}

	public void setCouponId(Long couponId) {
		this.couponId = couponId;
	}

	public String getStairFavbType() {
		return stairFavbType;
	}

	public void setStairFavbType(String stairFavbType) {
		this.stairFavbType = stairFavbType;
	}

	public Long getStairCreatePer() {
		return stairCreatePer;
	}

	public void setStairCreatePer(Long stairCreatePer) {
		this.stairCreatePer = stairCreatePer;
	}

	public Long getStairCouponFee() {
		return stairCouponFee;
	}

	public void setStairCouponFee(Long stairCouponFee) {
		this.stairCouponFee = stairCouponFee;
	}

}
