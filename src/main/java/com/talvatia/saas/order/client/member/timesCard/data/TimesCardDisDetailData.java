/*
 * Serializable per-card detail in the times-card result. It holds ids, name and type, the
 * use-or-skip choice, the goods and coupon discount amounts, counts, expiry text, and two
 * GoodsDisTimes lists for discounted and required goods. Only hasSelected has an initializer
 * ("0"): numbers start at 0, the other strings and both lists at null. Every method is a plain
 * getter or setter.
 */
package com.talvatia.saas.order.client.member.timesCard.data;

import com.talvatia.saas.order.client.data.resp.GoodsDisTimes;

import java.io.Serializable;
import java.util.List;

public class TimesCardDisDetailData implements Serializable{

	private static final long serialVersionUID = -204905751855404239L;
	/** 用户次卡ID */
	private long userCardId;
	/** 次卡信息ID */
	private long timesCardId;
	/** 卡名称 */
    private String cardName;
    /** 卡类型 */
    private String cardType;
    //是否选择不使用,默认使用
    private String hasSelected="0";
	//优惠商品金额
	private long cardDisGoodsAmt;
	//优惠券金额
	private long cardCouponAmt;
    //次卡优惠次数
    private long disTimes;
    
    //次卡次数限制标识
    private String timesLimitFlag;
    
    //次卡总次数
    private long totalTimes;
    
    //次卡过期类型
    private String expType;
    
    //次卡过期时间
    private String expTimeStr;
    
    //次卡有效次数
    private long requireTimes;
    
    
    //次卡优惠商品
    private List<GoodsDisTimes> goodsRelateList;
    //该次卡必选商品数据
    private List<GoodsDisTimes> requireGoodsDisList;
    
	/**
	 * Null until set, because this list has no initializer.
	 */
	public List<GoodsDisTimes> getRequireGoodsDisList() {
		return requireGoodsDisList;
	}

	public void setRequireGoodsDisList(List<GoodsDisTimes> requireGoodsDisList) {
		this.requireGoodsDisList = requireGoodsDisList;
	}

	public long getTimesCardId() {
		return timesCardId;
	}

	public void setTimesCardId(long timesCardId) {
		this.timesCardId = timesCardId;
	}

	public long getUserCardId() {
		return userCardId;
	}

	public void setUserCardId(long userCardId) {
		this.userCardId = userCardId;
	}

	public String getCardName() {
		return cardName;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	/**
	 * Held as a string and starts at "0". Callers compare it as text.
	 */
	public String getHasSelected() {
		return hasSelected;
	}

	public void setHasSelected(String hasSelected) {
		this.hasSelected = hasSelected;
	}

	public long getCardDisGoodsAmt() {
		return cardDisGoodsAmt;
	}

	public void setCardDisGoodsAmt(long cardDisGoodsAmt) {
		this.cardDisGoodsAmt = cardDisGoodsAmt;
	}

	public long getCardCouponAmt() {
		return cardCouponAmt;
	}

	public void setCardCouponAmt(long cardCouponAmt) {
		this.cardCouponAmt = cardCouponAmt;
	}

	public long getDisTimes() {
		return disTimes;
	}

	public void setDisTimes(long disTimes) {
		this.disTimes = disTimes;
	}

	/**
	 * A string flag that this class never checks or converts.
	 */
	public String getTimesLimitFlag() {
		return timesLimitFlag;
	}

	public void setTimesLimitFlag(String timesLimitFlag) {
		this.timesLimitFlag = timesLimitFlag;
	}

	public long getTotalTimes() {
		return totalTimes;
	}

	public void setTotalTimes(long totalTimes) {
		this.totalTimes = totalTimes;
	}

	public String getExpType() {
		return expType;
	}

	public void setExpType(String expType) {
		this.expType = expType;
	}

	/**
	 * Kept as text and not parsed here. Its format depends on whoever sets it.
	 */
	public String getExpTimeStr() {
		return expTimeStr;
	}

	public void setExpTimeStr(String expTimeStr) {
		this.expTimeStr = expTimeStr;
	}

	public long getRequireTimes() {
		return requireTimes;
	}

	public void setRequireTimes(long requireTimes) {
		this.requireTimes = requireTimes;
	}

	/**
	 * Returns the stored list itself. A separate list from getRequireGoodsDisList, and also null
	 * until set.
	 */
	public List<GoodsDisTimes> getGoodsRelateList() {
		return goodsRelateList;
	}

	public void setGoodsRelateList(List<GoodsDisTimes> goodsRelateList) {
		this.goodsRelateList = goodsRelateList;
	}
	
}
