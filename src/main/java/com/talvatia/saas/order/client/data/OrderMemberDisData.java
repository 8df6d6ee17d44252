/*
 * Collects the member-related discounts chosen for an order: a whole-order discount type code, a
 * separate item-level type code, the member, points, coupon and times-card discount data, and the
 * item discount details to apply. It only stores these values. The nested discount objects are
 * null until set, while both type codes start as "00" and the detail list starts empty.
 */
package com.talvatia.saas.order.client.data;

import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;
import com.talvatia.saas.order.client.member.MemberDisData;
import com.talvatia.saas.order.client.member.coupon.data.CouponDisData;
import com.talvatia.saas.order.client.member.integral.IntegralDisData;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisData;

import java.util.ArrayList;
import java.util.List;

public class OrderMemberDisData{
	/** 优惠类型 参考InitBackData.DISTYPE_MEMBER 整单使用会员优惠时使用此值**/
	private String discountType = "00";
	/** 商品级别使用的会员优惠(杯贴时明细有多种优惠) **/
	private String discountTypeExtra = "00";
	/**
	 * Holds one object for each discount kind; setting a new one replaces the old reference rather
	 * than adding to it.
	 */
	private MemberDisData memberDisData;
	private IntegralDisData integralDisData;
	private CouponDisData couponDisData;
	/**期卡数据**/
	private TimesCardDisData timesCardDisData;
	/** 需要应用的优惠明细 **/
	private List<ItemDisDetailData> detailDataList = new ArrayList<>();

	public String getDiscountType() {
		return discountType;
	}

	public void setDiscountType(String discountType) {
		this.discountType = discountType;
	}

	public String getDiscountTypeExtra() {
		return discountTypeExtra;
	}

	public void setDiscountTypeExtra(String discountTypeExtra) {
		this.discountTypeExtra = discountTypeExtra;
	}

	public MemberDisData getMemberDisData() {
		return memberDisData;
	}

	public void setMemberDisData(MemberDisData memberDisData) {
		this.memberDisData = memberDisData;
	}

	public IntegralDisData getIntegralDisData() {
		return integralDisData;
	}

	public void setIntegralDisData(IntegralDisData integralDisData) {
		this.integralDisData = integralDisData;
	}

	public CouponDisData getCouponDisData() {
		return couponDisData;
	}

	public void setCouponDisData(CouponDisData couponDisData) {
		this.couponDisData = couponDisData;
	}

	/**
	 * Returns the live list, so items a caller adds go straight into this object. After
	 * setDetailDataList(null), the getter returns null instead of an empty list.
	 */
	public List<ItemDisDetailData> getDetailDataList() {
		return detailDataList;
	}

	public void setDetailDataList(List<ItemDisDetailData> detailDataList) {
		this.detailDataList = detailDataList;
	}

	public TimesCardDisData getTimesCardDisData() {
		return timesCardDisData;
	}

	public void setTimesCardDisData(TimesCardDisData timesCardDisData) {
		this.timesCardDisData = timesCardDisData;
	}
}
