/*
 * Describes one coupon as presented after calculation: its display order, name and type, limits on
 * how many may be used, selection and usage counts, discount amounts, threshold settings, validity
 * dates and time windows, and a usability code with a message. It is a plain Serializable holder
 * with no logic; every member is a field with a getter and setter. Flags and dates are kept as
 * strings. goodsCouponFlag and hasSelected default to "0", and the other strings are null. Stair
 * tiers are attached as a list of CouponStairInfo.
 */
package com.talvatia.saas.order.client.member.coupon.data;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so every field value must be serializable too; the stair list elements are
 * CouponStairInfo, which implements Serializable.
 */
public class CouponDisDetailData  implements Serializable {
	/**
	 * Stream identifier for Java serialization; changing it breaks reading instances written with
	 * the old value.
	 */
	private static final long serialVersionUID = 5521666099674356273L;
	/**
	 * 优惠券显示顺序
	 */
	private int showSn;
	/**
	 * Free-form type string; no values are checked here.
	 */
	private String couponType;
	/**
	 * 优惠券名称
	 */
	private String couponName;
	/**
	 * Kept as a string with no validation, like the field of the same name on UserCouponInfo.
	 */
	private String subFavbType;
	/**
	 * 优惠券最大优惠金额
	 */
	private long maxDisAmt;
	/**
	 * 优惠券 开始优惠 个数
	 */
	private double disStartNum;
	/**
	 * 实际可用张数
	 */
	private long requireCouponSum;
	/**
	 * 一单最多可以用张数
	 */
	private int  singleOrderUseSum;
	/**
	 * 是否赠送券 0-非赠券 1-赠券
	 */
	private String goodsCouponFlag = "0";
	/**
	 * 满减/无门槛赠送次数
	 */
	private long createPer;
	/**
	 * 阶梯赠送集合
	 */
	private List<CouponStairInfo> couponStairList;
	/**
	 * 当前选择个数 / 总的可用个数
	 */
	private long disNum;
	/**
	 * 已选择的优惠券个数
	 */
	private long disSum;
	/**
	 * 用户总共拥有的优惠券
	 */
	private long totalSum;
	/**
	 * 优惠金额
	 */
	private long couponDisAmt;
	/**
	 * 优惠券ID
	 */
	private long mchntCouponId;
	/**
	 * 是否选中优惠券标记
	 */
	private String hasSelected = "0";
	/**
	 * 是否可多次使用标记
	 */
	private String multiUse;
	/**
	 * 可用门店类型
	 */
	private String useLimitType;
	/**
	 * 优惠券满减优惠门槛
	 */
	private Long discount;
	/**
	 * 固定价格
	 */
	private long fixedPrice;
	/**
	 * 门槛类型 1-按照件数 2-按照金额
	 */
	private String thresholdType;
	/**
	 * 生效日期
	 */
	private String effTimeStr;
	/**
	 * 过期日期
	 */
	private String expTimeStr;
	/**
	 * 可用时间 有指定时段
	 */
	private String useCreateType;
	/**
	 * 可用日期
	 */
	private String weekLimit;
	/**
	 * 可用开始时间
	 */
	private String useBeginTime;
	/**
	 * Stored separately from useBeginTime; this class never combines the two.
	 */
	private String useBeginMinute;

	/**
	 * 可用结束时间
	 */
	private String useEndTime;
	/**
	 * Stored separately from useEndTime and never combined with it here.
	 */
	private String useEndMinute;
	/**
	 * Prebuilt text stored as given; it is not derived from the date and time fields.
	 */
	private String timeLimitStr;
	/**
	 * 描述
	 */
	private String couponDesc;
	/**
	 * 备注
	 */
	private String rmk;
	/**
	 * 优惠券使用限制编码:1-可用；2-不可用
	 */
	private String limitUseCode;
	/**
	 * Set independently of limitUseCode; nothing here keeps the two consistent.
	 */
	private String limitUseMsg;
	/**
	 * 初始对象
	 */
	public CouponDisDetailData(){

	}

	public String getTimeLimitStr() {
		return timeLimitStr;
	}

	public void setTimeLimitStr(String timeLimitStr) {
		this.timeLimitStr = timeLimitStr;
	}

	/**
	 * An int, while requireCouponSum is a long; comparing it with the long counts widens it to
	 * long.
	 */
	public int getSingleOrderUseSum() {
		return singleOrderUseSum;
	}

	public void setSingleOrderUseSum(int singleOrderUseSum) {
		this.singleOrderUseSum = singleOrderUseSum;
	}

	public String getLimitUseMsg() {
		return limitUseMsg;
	}

	public void setLimitUseMsg(String limitUseMsg) {
		this.limitUseMsg = limitUseMsg;
	}

	public String getLimitUseCode() {
		return limitUseCode;
	}

	public void setLimitUseCode(String limitUseCode) {
		this.limitUseCode = limitUseCode;
	}

	public long getMaxDisAmt() {
		return maxDisAmt;
	}
	public void setMaxDisAmt(long maxDisAmt) {
		this.maxDisAmt = maxDisAmt;
	}
	public long getRequireCouponSum() {
		return requireCouponSum;
	}
	public void setRequireCouponSum(long requireCouponSum) {
		this.requireCouponSum = requireCouponSum;
	}

	public int getShowSn() {
		return showSn;
	}
	public void setShowSn(int showSn) {
		this.showSn = showSn;
	}
	/**
	 * Returns the stored list reference, which is null until a list is set.
	 */
	public List<CouponStairInfo> getCouponStairList() {
		return couponStairList;
	}
	public void setCouponStairList(List<CouponStairInfo> couponStairList) {
		this.couponStairList = couponStairList;
	}
	/**
	 * Boxed Long, so it may be null; unboxing it into a long throws NullPointerException, unlike
	 * the primitive amount fields, which default to 0.
	 */
	public Long getDiscount() {
		return discount;
	}
	public void setDiscount(Long discount) {
		this.discount = discount;
	}
	public String getEffTimeStr() {
		return effTimeStr;
	}
	public void setEffTimeStr(String effTimeStr) {
		this.effTimeStr = effTimeStr;
	}
	public String getExpTimeStr() {
		return expTimeStr;
	}
	public void setExpTimeStr(String expTimeStr) {
		this.expTimeStr = expTimeStr;
	}
	public String getUseBeginTime() {
		return useBeginTime;
	}
	public void setUseBeginTime(String useBeginTime) {
		this.useBeginTime = useBeginTime;
	}
	public String getUseBeginMinute() {
		return useBeginMinute;
	}
	public void setUseBeginMinute(String useBeginMinute) {
		this.useBeginMinute = useBeginMinute;
	}
	public String getUseEndTime() {
		return useEndTime;
	}
	public void setUseEndTime(String useEndTime) {
		this.useEndTime = useEndTime;
	}
	public String getUseEndMinute() {
		return useEndMinute;
	}
	public void setUseEndMinute(String useEndMinute) {
		this.useEndMinute = useEndMinute;
	}
	public String getMultiUse() {
		return multiUse;
	}
	public void setMultiUse(String multiUse) {
		this.multiUse = multiUse;
	}
	public String getUseCreateType() {
		return useCreateType;
	}
	public void setUseCreateType(String useCreateType) {
		this.useCreateType = useCreateType;
	}
	public String getRmk() {
		return rmk;
	}
	public void setRmk(String rmk) {
		this.rmk = rmk;
	}
	public String getCouponDesc() {
		return couponDesc;
	}
	public void setCouponDesc(String couponDesc) {
		this.couponDesc = couponDesc;
	}

	public long getMchntCouponId() {
		return mchntCouponId;
	}
	public void setMchntCouponId(long mchntCouponId) {
		this.mchntCouponId = mchntCouponId;
	}
	public String getUseLimitType() {
		return useLimitType;
	}
	public void setUseLimitType(String useLimitType) {
		this.useLimitType = useLimitType;
	}
	public String getWeekLimit() {
		return weekLimit;
	}
	public void setWeekLimit(String weekLimit) {
		this.weekLimit = weekLimit;
	}
	public long getCreatePer() {
		return createPer;
	}
	public void setCreatePer(long createPer) {
		this.createPer = createPer;
	}
	public String getGoodsCouponFlag() {
		return goodsCouponFlag;
	}
	/**
	 * Accepts any string, including null, which replaces the "0" default.
	 */
	public void setGoodsCouponFlag(String goodsCouponFlag) {
		this.goodsCouponFlag = goodsCouponFlag;
	}
	/**
	 * disNum, disSum and totalSum are each set on their own; this class derives none of them from
	 * the others.
	 */
	public long getDisNum() {
		return disNum;
	}
	public void setDisNum(long disNum) {
		this.disNum = disNum;
	}
	public long getDisSum() {
		return disSum;
	}
	public void setDisSum(long disSum) {
		this.disSum = disSum;
	}
	public long getTotalSum() {
		return totalSum;
	}
	public void setTotalSum(long totalSum) {
		this.totalSum = totalSum;
	}
	public long getCouponDisAmt() {
		return couponDisAmt;
	}
	public void setCouponDisAmt(long couponDisAmt) {
		this.couponDisAmt = couponDisAmt;
	}
	public String getHasSelected() {
		return hasSelected;
	}
	/**
	 * Like goodsCouponFlag, the "0" default holds only until this setter is called.
	 */
	public void setHasSelected(String hasSelected) {
		this.hasSelected = hasSelected;
	}
	public String getCouponType() {
		return couponType;
	}
	public void setCouponType(String couponType) {
		this.couponType = couponType;
	}
	public String getCouponName() {
		return couponName;
	}
	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}
	public String getSubFavbType() {
		return subFavbType;
	}
	public void setSubFavbType(String subFavbType) {
		this.subFavbType = subFavbType;
	}
	
	public long getFixedPrice() {
		return fixedPrice;
	}
	public void setFixedPrice(long fixedPrice) {
		this.fixedPrice = fixedPrice;
	}
	/**
	 * A double, unlike the other counts, so fractional thresholds are kept.
	 */
	public double getDisStartNum() {
		return disStartNum;
	}
	public void setDisStartNum(double disStartNum) {
		this.disStartNum = disStartNum;
	}
	public String getThresholdType() {
		return thresholdType;
	}
	public void setThresholdType(String thresholdType) {
		this.thresholdType = thresholdType;
	}
}
