/*
 * Carries one coupon as it is used at payment time: quantity, code, buy price, face value, minimum
 * spend and sale price as long amounts, deal and goods IDs, expiry and start times as strings,
 * punch-card totals, type codes and third-party IDs. Values arrive through setters and are then
 * normalised by parseData, which fills the dish group default and, for punch cards, replaces count
 * with the uses left. Until parseData runs, getCount and getDishGroupType return exactly what was
 * set.
 */
package com.talvatia.pay.saas.jarmodel;

import android.text.TextUtils;

import com.talvatia.pay.saas.model.BaseModel;

/**
 * Mutable holder whose setters do no checking; couponType is text, so type checks compare strings,
 * and a value such as "03" is not treated as "3".
 */
public class PayCouponModel extends BaseModel {
	/**
	 * 数量
	 */
	private int count;
	/**
	 * 优惠券码
	 */
	private String couponCode;
	/**
	 * 优惠券购买价格
	 */
	private long couponBuyPrice = 0;
	/**
	 * 商品ID
	 */
	private long dealId;
	/**
	 * 商品名称
	 */
	private String dealTitle;
	/**
	 * 面值金额
	 */
	private long dealValue;
	/**
	 * 开平券：商品最低消费
	 */
	private long minConsume;
	/**
	 * 开平券：商品是否在有效期（true 有效；false 无效）
	 */
	private boolean isVoucher;
	/**
	 * 到期时间
	 */
	private String couponEndTime;
	/**
	 * 商品的开始时间
	 */
	private String dealBeginTime;
	/**
	 * 商品售价
	 */
	private long dealPrice;
	/**
	 * 计次卡总次数
	 */
	private int timesCount;
	/**
	 * 已使用次数
	 */
	private int timesUsed;
	/**
	 * 券类型：1：代金券；2：团购券；3：计次卡；4：折扣券
	 */
	private String couponType;
	/**
	 * 优惠券组合ID
	 */
	private long couponDiscountId;
	/**
	 * 商品ID
	 */
	private long goodsId = 0;
	/**
	 * 券拓展字段
	 */
	private String thirdProductId = "";
	/**
	 * The third-party user, open and order IDs default to empty strings rather than null, so they
	 * read as empty until set.
	 */
	private String thirdUserId = "";
	private String thirdOpenId = "";
	private String thirdOrderId = "";
	/**
	 * 券在第三方平台的名称
	 */
	private String platformTitle;
	/**
	 * 券类型
	 */
	private String thirdCouponType;
	/**
	 * 菜品组合类型，为空时默认为 1
	 */
	private String dishGroupType = "";
	/**
	 * 操作类型
	 */
	private String couponOperType;

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public String getCouponCode() {
		return couponCode;
	}

	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}

	public long getCouponBuyPrice() {
		return couponBuyPrice;
	}

	public void setCouponBuyPrice(long couponBuyPrice) {
		this.couponBuyPrice = couponBuyPrice;
	}

	public long getDealId() {
		return dealId;
	}

	public void setDealId(long dealId) {
		this.dealId = dealId;
	}

	public String getDealTitle() {
		return dealTitle;
	}

	public void setDealTitle(String dealTitle) {
		this.dealTitle = dealTitle;
	}

	public long getDealValue() {
		return dealValue;
	}

	public void setDealValue(long dealValue) {
		this.dealValue = dealValue;
	}

	public long getMinConsume() {
		return minConsume;
	}

	public void setMinConsume(long minConsume) {
		this.minConsume = minConsume;
	}

	public boolean isVoucher() {
		return isVoucher;
	}

	public void setVoucher(boolean voucher) {
		isVoucher = voucher;
	}

	public String getCouponEndTime() {
		return couponEndTime;
	}

	public void setCouponEndTime(String couponEndTime) {
		this.couponEndTime = couponEndTime;
	}

	public String getDealBeginTime() {
		return dealBeginTime;
	}

	public void setDealBeginTime(String dealBeginTime) {
		this.dealBeginTime = dealBeginTime;
	}

	public long getDealPrice() {
		return dealPrice;
	}

	public void setDealPrice(long dealPrice) {
		this.dealPrice = dealPrice;
	}

	public int getTimesCount() {
		return timesCount;
	}

	public void setTimesCount(int timesCount) {
		this.timesCount = timesCount;
	}

	public int getTimesUsed() {
		return timesUsed;
	}

	public void setTimesUsed(int timesUsed) {
		this.timesUsed = timesUsed;
	}

	/**
	 * 获取券类型
	 * @return 1：代金券；2：团购券；3：计次卡；4：折扣券
	 */
	public String getCouponType() {
		return couponType;
	}

	/**
	 * 设置券类型
	 * @param couponType
	 * <p>
	 * 1：代金券
	 * <p>
	 * 2：团购券
	 * <p>
	 * 3：计次卡
	 * <p>
	 * 4：折扣券
	 */
	public void setCouponType(String couponType) {
		this.couponType = couponType;
	}

	public long getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(long goodsId) {
		this.goodsId = goodsId;
	}

	public String getPlatformTitle() {
		return platformTitle;
	}

	public void setPlatformTitle(String platformTitle) {
		this.platformTitle = platformTitle;
	}

	public String getCouponOperType() {
		return couponOperType;
	}

	public void setCouponOperType(String couponOperType) {
		this.couponOperType = couponOperType;
	}

	public String getThirdProductId() {
		return thirdProductId;
	}

	public void setThirdProductId(String thirdProductId) {
		this.thirdProductId = thirdProductId;
	}

	public String getThirdUserId() {
		return thirdUserId;
	}

	public void setThirdUserId(String thirdUserId) {
		this.thirdUserId = thirdUserId;
	}

	public String getThirdOpenId() {
		return thirdOpenId;
	}

	public void setThirdOpenId(String thirdOpenId) {
		this.thirdOpenId = thirdOpenId;
	}

	public String getThirdOrderId() {
		return thirdOrderId;
	}

	public void setThirdOrderId(String thirdOrderId) {
		this.thirdOrderId = thirdOrderId;
	}

	public String getThirdCouponType() {
		return thirdCouponType;
	}

	public void setThirdCouponType(String thirdCouponType) {
		this.thirdCouponType = thirdCouponType;
	}

	public String getDishGroupType() {
		return dishGroupType;
	}

	public void setDishGroupType(String dishGroupType) {
		this.dishGroupType = dishGroupType;
	}

	public void setCouponDiscountId(long couponDiscountId) {
		this.couponDiscountId = couponDiscountId;
	}

	public long getCouponDiscountId() {
		return couponDiscountId;
	}

	/**
	 * True only for couponType exactly "3", the punch-card type in the field comment; a null type
	 * gives false because the literal is the receiver of equals.
	 */
	public boolean isTimeCard() {
		return "3".equals(couponType);
	}

	/**
	 * Normalises fields in place and can be called more than once; for punch cards each call
	 * recomputes count from timesCount and timesUsed, discarding any count set earlier.
	 */
	public void parseData() {
		// A null or empty group type becomes "1", the default named in the field comment; any
		// other value is kept as it is.
		if (TextUtils.isEmpty(dishGroupType)) {
			dishGroupType = "1";
		}
		if (isTimeCard()) {
			// Remaining uses: 10 total with 3 used gives 7, while 10 total with 12 used gives -2,
			// which the next check turns into 0.
			count = timesCount - timesUsed;
		}
		// The floor applies to every coupon type, so a negative count set directly through
		// setCount also ends as 0.
		if (count < 0) {
			count = 0;
		}
	}
}
