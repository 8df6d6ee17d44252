/*
 * Carries the inputs and running state of one coupon calculation: store and user identifiers, the
 * order amount, flags that steer the calculation, and collections of per-item discount details,
 * coupon thresholds and excluded coupons. Most members are plain accessors, but three methods
 * accumulate rather than overwrite. setCouponTotalDisAmt adds to the total while isRequireCoupon
 * is true, setCurrentOrderAmt subtracts from orderAmt, and plusFullCutCreatePer adds to
 * usedthresholdAmount. Because of that, the requireCoupon flag must be set before totals are fed
 * in, and repeated calls compound. detailDataList and couponThresholdAmtMap start as empty
 * collections, while disableCouponList and disDetailGoodsMap stay null until set.
 */
package com.talvatia.saas.order.client.member.coupon.data;

import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：优惠券计算查询结构
 */
public class CaculatorCouponParam implements Serializable {
	/**
	 * Fixed stream identifier for Java serialization; changing it makes previously serialized
	 * instances fail to deserialize.
	 */
	private static final long serialVersionUID = -2458613114491247822L;
	/**
	 * 门店号
	 */
	private String mchntCd;
	/**
	 * 用户id
	 */
	private String openId;
	/**
	 * 初始订单金额
	 */
	private long orderAmt;
	/**
	 * 与会员有关的商品总金额
	 */
	private long wholeAmt;
	/**
	 * 是否需要计算标记
	 */
	private boolean needCalc = false;
	/**
	 * 优惠券 优惠后 优惠详情集合(包括满减赠券)
	 */
	private List<ItemDisDetailData> detailDataList = new ArrayList<ItemDisDetailData>();
	/**
	 * 已选优惠券累计满减优惠券金额
	 */
	private long usedthresholdAmount;
	/**
	 * 满减优惠券优惠门槛金额
	 */
	private Map<Long, Long> couponThresholdAmtMap = new HashMap<Long, Long>();
	/**
	 * 优惠券有效无变化排除的券
	 */
	private List<UserCouponInfo> disableCouponList;

	/**
	 * 是否需要判断 一元试吃或0元购商品
	 */
	private boolean isRequireCoupon;
	/**
	 * 打折优惠商品优惠信息
	 */
	private Map<Long, Long> disDetailGoodsMap;
	/**
	 * 优惠券总优惠金额
	 */
	private long couponTotalDisAmt;
	
	private boolean isMealOrder;
	/**
	 * 是否禁止单品活动分摊
	 */
	private boolean forbidSingleShareDiscount;

	/**
	 * 是否需要默认选中优惠券
	 */
	private boolean needAutoSelectMemberDis;

	public boolean isNeedAutoSelectMemberDis() {
		return needAutoSelectMemberDis;
	}

	public void setNeedAutoSelectMemberDis(boolean needAutoSelectMemberDis) {
		this.needAutoSelectMemberDis = needAutoSelectMemberDis;
	}

	/**
	 * Returns the map object itself, not a copy, so callers can add entries directly; it is an
	 * empty HashMap until replaced.
	 */
	public Map<Long, Long> getCouponThresholdAmtMap() {
		return couponThresholdAmtMap;
	}

	public void setCouponThresholdAmtMap(Map<Long, Long> couponThresholdAmtMap) {
		this.couponThresholdAmtMap = couponThresholdAmtMap;
	}

	public long getUsedthresholdAmount() {
		return usedthresholdAmount;
	}

	public void setUsedthresholdAmount(long usedthresholdAmount) {
		this.usedthresholdAmount = usedthresholdAmount;
	}

	/**
	 * Returns the stored list itself; it starts as an empty ArrayList, so adding works without
	 * calling the setter first.
	 */
	public List<ItemDisDetailData> getDetailDataList() {
		return detailDataList;
	}

	public void setDetailDataList(List<ItemDisDetailData> detailDataList) {
		this.detailDataList = detailDataList;
	}

	public long getWholeAmt() {
		return wholeAmt;
	}
	public void setWholeAmt(long wholeAmt) {
		this.wholeAmt = wholeAmt;
	}
	public boolean isNeedCalc() {
		return needCalc;
	}

	public void setNeedCalc(boolean needCalc) {
		this.needCalc = needCalc;
	}
	
	/**
	 * Null until set, unlike detailDataList, so callers must check before iterating.
	 */
	public List<UserCouponInfo> getDisableCouponList() {
		return disableCouponList;
	}

	public void setDisableCouponList(List<UserCouponInfo> disableCouponList) {
		this.disableCouponList = disableCouponList;
	}

	public Map<Long, Long> getDisDetailGoodsMap() {
		return disDetailGoodsMap;
	}
	public void setDisDetailGoodsMap(Map<Long, Long> disDetailGoodsMap) {
		this.disDetailGoodsMap = disDetailGoodsMap;
	}
	public boolean isRequireCoupon() {
		return isRequireCoupon;
	}
	/**
	 * Switches setCouponTotalDisAmt between replacing and adding, so set it before any totals are
	 * passed in.
	 */
	public void setRequireCoupon(boolean isRequireCoupon) {
		this.isRequireCoupon = isRequireCoupon;
	}
	public long getCouponTotalDisAmt() {
		return couponTotalDisAmt;
	}
	public void setCouponTotalDisAmt(long couponTotalDisAmt) {
		// The flag is read at each call: with the total at 300 and the flag true, passing 200
		// gives 500; with the flag false it gives 200.
		if(this.isRequireCoupon()){
			this.couponTotalDisAmt += couponTotalDisAmt;
		}else{
			this.couponTotalDisAmt = couponTotalDisAmt;
		}
	}
	public boolean isMealOrder() {
		return isMealOrder;
	}
	public void setMealOrder(boolean isMealOrder) {
		this.isMealOrder = isMealOrder;
	}
	public boolean isForbidSingleShareDiscount() {
		return forbidSingleShareDiscount;
	}
	public void setForbidSingleShareDiscount(boolean forbidSingleShareDiscount) {
		this.forbidSingleShareDiscount = forbidSingleShareDiscount;
	}

	public String getMchntCd() {
		return mchntCd;
	}

	public void setMchntCd(String mchntCd) {
		this.mchntCd = mchntCd;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	public long getOrderAmt() {
		return orderAmt;
	}

	public void setOrderAmt(long orderAmt) {
		this.orderAmt = orderAmt;
	}

	/**
	 * 从订单金额中扣减给定金额
	 */
	public void setCurrentOrderAmt(long notDisTotalAmt){
		// Deducts from whatever orderAmt holds now: 1000 and then a call with 300 gives 700, and a
		// second call with 300 gives 400; nothing clamps the result at zero.
		this.orderAmt = this.orderAmt - notDisTotalAmt;
	}

	/**
	 * 累加已优惠满减券优惠门槛金额
	 */
	public void plusFullCutCreatePer(long createPer){
		// Running sum starting at 0: adding 100 then 200 leaves 300.
		this.usedthresholdAmount = this.usedthresholdAmount + createPer;
	}

}
