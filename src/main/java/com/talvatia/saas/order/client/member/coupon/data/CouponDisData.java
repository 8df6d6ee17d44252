/*
 * Holds the result of a coupon discount calculation: one total discount amount and two lists of
 * per-coupon CouponDisDetailData, one for coupons listed for use and one for those excluded. Both
 * lists are null until set, so readers must check before iterating.
 */
package com.talvatia.saas.order.client.member.coupon.data;

import java.io.Serializable;
import java.util.List;

/**
 * 优惠券优惠情况
 */
public class CouponDisData implements Serializable {
	private static final long serialVersionUID = 5521666099624356273L;
	/**
	 * 优惠券总优惠金额
	 */
	private long couponTotalDisAmt;
	/**
	 * 优惠券信息集合
	 */
	private List<CouponDisDetailData> detailList;
	/**
	 * 排除的优惠券
	 */
	private List<CouponDisDetailData> disableCouponList;


	public long getCouponTotalDisAmt() {
		return couponTotalDisAmt;
	}
	public void setCouponTotalDisAmt(long couponTotalDisAmt) {
		this.couponTotalDisAmt = couponTotalDisAmt;
	}
	public List<CouponDisDetailData> getDetailList() {
		return detailList;
	}
	public void setDetailList(List<CouponDisDetailData> detailList) {
		this.detailList = detailList;
	}

	public List<CouponDisDetailData> getDisableCouponList() {
		return disableCouponList;
	}

	public void setDisableCouponList(List<CouponDisDetailData> disableCouponList) {
		this.disableCouponList = disableCouponList;
	}
}
