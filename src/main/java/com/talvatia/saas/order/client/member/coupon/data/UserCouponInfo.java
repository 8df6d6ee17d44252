/*
 * Holds one coupon a user owns, together with the working state used while computing its discount.
 * That state covers threshold and stair settings, counts of coupons and discounted goods, amounts,
 * time and holiday limits, and the lists of discount details, detail numbers and free goods ids.
 * Most members are accessors. The single-item setDisDetailList appends rather than replaces, and
 * getCanDisCouponSum derives how many coupons may be applied from multiUse, couponSum or
 * requireCouponSum, and singleOrderUseSum. couponSum and requireCouponSum default to 1 and
 * hasSelected to "0", while the three lists start empty so items can be added without setters.
 */
package com.talvatia.saas.order.client.member.coupon.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券信息
 */
public class UserCouponInfo implements Serializable {
	/**
	 * Java serialization identifier; changing it breaks reading previously serialized instances.
	 */
	private static final long serialVersionUID = -2914325397212885954L;
	/**
	 * 商户下优惠券id
	 */
	private long mchntCouponId;
	/**
	 * 优惠券名称
	 */
	private String couponName;
	/**
	 * 优惠券类型  1-商品 3-折扣 4-满减 5-无金额门槛券
	 */
	private String favbType;
	/**
	 * 子优惠类型 1-赠送 2-优惠
	 */
	private String subFavbType;
	/**
	 * 可多次使用标记
	 */
	private String multiUse;
	/**
	 * 满减优惠门槛
	 */
	private long createPer;
	/**
	 * 满减可以优惠 几次打折
	 * 打折时，代表用户叠用的打折券 也叠用有几张(挑一张的话就是1张)
	 */
	private long disNum;
	/**
	 * 阶梯赠送集合
	 */
	private List<CouponStairInfo> couponStairList;
	/**
	 * 优惠金额 （分-商品，折-折扣 ；打折不满足需要手动计算）
	 */
	private long discount;
	/**
	 * 优惠券优惠 赠送金额
	 */
	private long couponFee;
	/**
	 * 满减 一次优惠几件  默认值 1：可用多次 且优惠券可一次性不满足优惠门槛
	 */
	private long couponSum = 1;
	/**
	 * 一次叠用个数，未必就一定是满足优惠门槛的个数
	 */
	private long requireCouponSum = 1;
	/**
	 * 是否选中优惠券标记
	 */
	private String hasSelected = "0";
	/**
	 * 初始拥有优惠券个数
	 */
	private long disCouponSum;
	/**
	 * 优惠商品数
	 */
	private long disGoodsNum;
	/**
	 * 优惠金额
	 */
	private long disAmt;
	/**
	 * 该优惠券是否需要计算
	 */
	private boolean needCaculator;
	/**
	 * 优惠详情集合
	 */
	private List<DisDetailInfo> disDetailList = new ArrayList<DisDetailInfo>();
	/**
	 * 该优惠券对应商品的序号集合，在该券是已优惠情况下，提升为已选优惠时，用于判断重新优惠的商品
	 */
	private List<Long> disDetailNoList = new ArrayList<Long>();
	/**
	 * 优惠券显示顺序
	 */
	private int showSn;
	/**
	 * 限制使用的商品id
	 */
	private String goodsLimit;
	/**
	 * 优惠券状态
	 */
	private String couponState;
	/**
	 * 限制使用节假日
	 */
	private String limitHolidayUse;
	/**
	 * 使用周期
	 */
	private String usableCycle;
	/**
	 * 使用的时间段
	 */
	private String usableDate;
	/**
	 * 可用日期
	 */
	private String weekLimit;
	/**
	 * 可用开始时间
	 */
	private Long useBeginTime;
	/**
	 * A string, while useBeginTime is a Long; the two are stored and read separately.
	 */
	private String useBeginMinute;

	/**
	 * 可用结束时间
	 */
	private Long useEndTime;
	/**
	 * Same split as the start fields: a string kept apart from the Long useEndTime.
	 */
	private String useEndMinute;
	/**
	 * 优惠券最大优惠金额
	 */
	private long maxDisAmt;
	/**
	 * 一单最多可以用张数
	 */
	private int singleOrderUseSum;
	/**
	 * 订单计算结果  --平台验券要用
	 */
	private String goodsId;

	/**
	 * 已计算的购买商品数
	 */
	private long cacledBuyGoodsNum;
	/**
	 * 优惠券可优惠的商品id
	 */
	private List<Long> freeGoodsIdList = new ArrayList<Long>();
	/**
	 * 	折扣优惠券优惠门槛,可优惠商品数
	 */
	private int buyGoodsNum;
	/**
	 * 优惠券 固定价格
	 */
	private long fixedPrice;
	/**
	 * 开始优惠门槛系数
	 */
	private double disStartNum;
	/**
	 * 门槛类型 1-按照件数 2-按照金额
	 */
	private String thresholdType;
	/**
	 * 错误原因编码
	 */
	private String limitUseCode;
	/**
	 * Set independently of limitUseCode; nothing here keeps the two in step.
	 */
	private String limitUseMsg;
	/**
	 * 时间限制详情描述
	 */
	private String timeLimitStr;


	public String getTimeLimitStr() {
		return timeLimitStr;
	}

	public void setTimeLimitStr(String timeLimitStr) {
		this.timeLimitStr = timeLimitStr;
	}

	public long getCacledBuyGoodsNum() {
		return cacledBuyGoodsNum;
	}

	public void setCacledBuyGoodsNum(long cacledBuyGoodsNum) {
		this.cacledBuyGoodsNum = cacledBuyGoodsNum;
	}

	/**
	 * Returns the list itself, empty by default, so callers can add ids directly.
	 */
	public List<Long> getFreeGoodsIdList() {
		return freeGoodsIdList;
	}

	public void setFreeGoodsIdList(List<Long> freeGoodsIdList) {
		this.freeGoodsIdList = freeGoodsIdList;
	}

	/**
	 * An int, while cacledBuyGoodsNum is a long; the two are set separately and never compared
	 * here.
	 */
	public int getBuyGoodsNum() {
		return buyGoodsNum;
	}
	public void setBuyGoodsNum(int buyGoodsNum) {
		this.buyGoodsNum = buyGoodsNum;
	}
	public int getSingleOrderUseSum() {
		return singleOrderUseSum;
	}
	/**
	 * 0 means no per-order cap in getCanDisCouponSum; any positive value caps its result.
	 */
	public void setSingleOrderUseSum(int singleOrderUseSum) {
		this.singleOrderUseSum = singleOrderUseSum;
	}
	public String getUsableCycle() {
		return usableCycle;
	}
	public void setUsableCycle(String usableCycle) {
		this.usableCycle = usableCycle;
	}
	public String getUsableDate() {
		return usableDate;
	}
	public void setUsableDate(String usableDate) {
		this.usableDate = usableDate;
	}
	public String getCouponState() {
		return couponState;
	}
	public void setCouponState(String couponState) {
		this.couponState = couponState;
	}
	public String getLimitHolidayUse() {
		return limitHolidayUse;
	}
	public void setLimitHolidayUse(String limitHolidayUse) {
		this.limitHolidayUse = limitHolidayUse;
	}
	public long getMaxDisAmt() {
		return maxDisAmt;
	}
	public void setMaxDisAmt(long maxDisAmt) {
		this.maxDisAmt = maxDisAmt;
	}
	public String getGoodsLimit() {
		return goodsLimit;
	}
	public void setGoodsLimit(String goodsLimit) {
		this.goodsLimit = goodsLimit;
	}
	/**
	 * Boxed Long, null until set; unboxing a null throws NullPointerException.
	 */
	public Long getUseBeginTime() {
		return useBeginTime;
	}
	public void setUseBeginTime(Long useBeginTime) {
		this.useBeginTime = useBeginTime;
	}
	public String getUseBeginMinute() {
		return useBeginMinute;
	}
	public void setUseBeginMinute(String useBeginMinute) {
		this.useBeginMinute = useBeginMinute;
	}
	public Long getUseEndTime() {
		return useEndTime;
	}
	public void setUseEndTime(Long useEndTime) {
		this.useEndTime = useEndTime;
	}
	public String getUseEndMinute() {
		return useEndMinute;
	}
	public void setUseEndMinute(String useEndMinute) {
		this.useEndMinute = useEndMinute;
	}
	public int getShowSn() {
		return showSn;
	}
	public void setShowSn(int showSn) {
		this.showSn = showSn;
	}
	public long getCouponSum() {
		return couponSum;
	}
	/**
	 * Read by getCanDisCouponSum when needRequire is false; defaults to 1.
	 */
	public void setCouponSum(long couponSum) {
		this.couponSum = couponSum;
	}
	public String getGoodsId() {
		return goodsId;
	}
	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	public long getRequireCouponSum() {
		return requireCouponSum;
	}

	/**
	 * Read by getCanDisCouponSum when needRequire is true; defaults to 1 like couponSum.
	 */
	public void setRequireCouponSum(long requireCouponSum) {
		this.requireCouponSum = requireCouponSum;
	}

	public long getMchntCouponId() {
		return mchntCouponId;
	}
	public void setMchntCouponId(long mchntCouponId) {
		this.mchntCouponId = mchntCouponId;
	}
	public String getCouponName() {
		return couponName;
	}
	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}
	public String getFavbType() {
		return favbType;
	}
	public void setFavbType(String favbType) {
		this.favbType = favbType;
	}
	public String getMultiUse() {
		return multiUse;
	}
	public void setMultiUse(String multiUse) {
		// Only the exact string "0" makes getCanDisCouponSum return 1; null or any other value
		// lets the count come from the sums.
		this.multiUse = multiUse;
	}
	public String getUseCreateType() {
		return useCreateType;
	}
	public void setUseCreateType(String useCreateType) {
		this.useCreateType = useCreateType;
	}
	public long getCreatePer() {
		return createPer;
	}
	public void setCreatePer(long createPer) {
		this.createPer = createPer;
	}
	/**
	 * 可用时间类型
	 */
	private String useCreateType;

	/**
	 * A primitive long defaulting to 0, unlike the nullable Long discount on CouponDisDetailData.
	 */
	public long getDiscount() {
		return discount;
	}
	public void setDiscount(long discount) {
		this.discount = discount;
	}
	public long getCouponFee() {
		return couponFee;
	}
	public void setCouponFee(long couponFee) {
		this.couponFee = couponFee;
	}
	public long getDisNum() {
		return disNum;
	}
	public void setDisNum(long disNum) {
		this.disNum = disNum;
	}
	public String getWeekLimit() {
		return weekLimit;
	}
	public void setWeekLimit(String weekLimit) {
		this.weekLimit = weekLimit;
	}
	public List<CouponStairInfo> getCouponStairList() {
		return couponStairList;
	}
	public void setCouponStairList(List<CouponStairInfo> couponStairList) {
		this.couponStairList = couponStairList;
	}
	public long getDisCouponSum() {
		return disCouponSum;
	}
	public void setDisCouponSum(long disCouponSum) {
		this.disCouponSum = disCouponSum;
	}
	public long getDisGoodsNum() {
		return disGoodsNum;
	}
	public void setDisGoodsNum(long disGoodsNum) {
		this.disGoodsNum = disGoodsNum;
	}
	public long getDisAmt() {
		return disAmt;
	}
	public void setDisAmt(long disAmt) {
		this.disAmt = disAmt;
	}
	public String getHasSelected() {
		return hasSelected;
	}
	public void setHasSelected(String hasSelected) {
		this.hasSelected = hasSelected;
	}
	public boolean isNeedCaculator() {
		return needCaculator;
	}
	public void setNeedCaculator(boolean needCaculator) {
		this.needCaculator = needCaculator;
	}
	/**
	 * Returns the live list, which both setDisDetailList overloads act on.
	 */
	public List<DisDetailInfo> getDisDetailList() {
		return disDetailList;
	}
	/**
	 * Replaces the list; passing null makes the next call to the single-item overload throw
	 * NullPointerException.
	 */
	public void setDisDetailList(List<DisDetailInfo> disDetailList) {
		this.disDetailList = disDetailList;
	}

	/**
	 * Appends one record to the current list instead of replacing it; passing the same object
	 * twice adds it twice.
	 */
	public void setDisDetailList(DisDetailInfo detailInfo) {
		 this.disDetailList.add(detailInfo);
	}

	/**
	 * Separate from showSn; the field is declared below and set only through this pair.
	 */
	public int getSortSn() {
		return sortSn;
	}

	public void setSortSn(int sortSn) {
		this.sortSn = sortSn;
	}

	/**
	 * 统计排序
	 */
	private int sortSn;
	/**
	 * Returns the stored list, empty by default; the setter swaps in a different list object.
	 */
	public List<Long> getDisDetailNoList() {
		return disDetailNoList;
	}
	public void setDisDetailNoList(List<Long> disDetailNoList) {
		this.disDetailNoList = disDetailNoList;
	}

	/**
	 * 获取可使用的优惠券张数
	 * @param needRequire true-按叠用个数计算， false-按优惠券个数计算
	 * @return 张数
	 */
	public long getCanDisCouponSum(boolean needRequire) {
		//不可多次使用的固定返回1张优惠券
		if ("0".equals(this.getMultiUse())){
			// Returns 1 whatever needRequire, couponSum or singleOrderUseSum hold.
			return 1;
		}

		// With requireCouponSum 3 and couponSum 1, needRequire true picks 3 and false picks 1.
		long couponSum = needRequire ? this.getRequireCouponSum() : this.getCouponSum();
		// The int cap widens to long for the comparison below: couponSum 5 with cap 3 gives 3, and
		// couponSum 2 with cap 3 gives 2.
		int singleOrderUseSum = this.getSingleOrderUseSum();

		//不限制一单使用多少张
		if (singleOrderUseSum == 0){
			// A cap of 0 means no limit, so couponSum 5 returns 5 unchanged.
			return couponSum;
		}
		//超过一单可用张数限制时，最多只能使用限制的张数
		return couponSum > singleOrderUseSum ? singleOrderUseSum: couponSum;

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
	 * A double, so fractional thresholds are kept, matching CouponDisDetailData.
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
}
