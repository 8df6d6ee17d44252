/*
 * Carries one times card, or the member's purchased copy of it, as a serializable bean with no
 * logic of its own, so each field is read and written only through its plain getter and setter.
 * Card-level settings sit beside buyer state, validity settings, discount limits and per-goods
 * entries held as a list of TimesCardRelateInfo. Boxed fields stay null until set, while the int,
 * long and boolean fields start at their defaults or at the values given below, so those cannot
 * show whether a caller ever set them.
 */
package com.talvatia.saas.order.client.member.timesCard.data;

import com.talvatia.saas.order.client.data.resp.GoodsDisTimes;

import java.io.Serializable;
import java.util.List;

public class TimesCardInfo implements Serializable{

	/**
	 * Fixed stream identifier, so serialized copies stay readable only while this value is
	 * unchanged.
	 */
	private static final long serialVersionUID = -7637951007946898297L;
	
	private String cardName;
	
	/**
	 * Boxed id, so it is null until a caller sets it, and unboxing it unset throws
	 * NullPointerException.
	 */
	private Long timesCardId;
	private Long userCardId;
	/**
	 * Boxed like the other counters here, so a caller must tell null (unset) apart from zero.
	 */
	private Integer usableTimes;//购买后可用次数
	
	private Integer price;//价格
	private Integer oldPrice;
    private String stats;//状态
	private String shopName;
    private Integer usableBalance;
    
    private String openId;
    private String mchntCd;
    
    private String goodsName;//商品名称
    
    /**
     * Uses a different code set from validType below; per both field comments only 08 (no expiry)
     * is shared, so a caller must know which field it is reading.
     */
    private String expType;//有效期类型  08：无有效期  09：日期范围 10：相对日期-固定日期
    private Integer expDays;//相对日期-固定天数   当expType=【08】时该字段为0
    private String expTimeStr;//指定日期范围生效时间  如：20190520-20190520
    private Integer totalUsableTimes;//累计可用次数
    
    private String cardType;//01：次卡   05：套餐卡(多个次卡)  0201 充次卡  0501 充值计次
    private Integer userBal;
    private String userCardStats;//购买者状态
    private String termId;
    /**
     * Held as a String, unlike the Integer totalUsableTimes, so it has to be parsed before any
     * arithmetic.
     */
    private String totalTimes;
    
    private String weekLimit;//周限制
	private Integer free;// 1 免费  0 付费
 	private Integer limitTimes;//限制消费次数
    private String disLimitCycle;// 次卡折扣限制周期  O天 P周  Q月
    /**
     * Starts at "0", so a card that never sets it does not allow discounts on other goods.
     */
    private String overLimit="0";//除指定消费限制外其他商品是否允许折扣   0不允许  1允许
    /**
     * Starts at 0 rather than null, but its setter takes an Integer, so null can still be stored
     * later.
     */
    private Integer usedTimesByCycle=0;//周期内已使用次数  仅当周期内使用会员卡时有值
    /**
     * Per-goods entries of this card; the getter returns this same list, so changes made through
     * it change the bean.
     */
    private List<TimesCardRelateInfo> cardRelateList;
    
    private String editPriceFlag;//是否可以修改价格 0 否  1是 
    private String buyLimitFlag;
	private String validType; //有效期类型  01：日期范围 02：相对日期-固定日期  08：无有效期 
    private String totalSumFlag;
    /**
     * A primitive int, so an unset total reads as 0, the same as an explicit zero.
     */
    private int totalSum;//累计限购总数
    
    private int buyLimitNum;//单个会员限购数量
    
    /**
     * A primitive long that starts at 0 when no pending count has been set.
     */
    private long pendingCount;//待支付数量
    
    private String timesLimitFlag;//是否设置消费限制
    
    /**
     * Starts true, so a card needs the calculation unless a caller clears it with the setter.
     */
    private boolean needCaculator=true;
    
    /**
     * A primitive long that defaults to 0 when no minimum has been set.
     */
    private long requireTimes;//所需要的最小要使用的次卡的次数
	

    /**
     * Goods-discount entries from GoodsDisTimes; null until set, and the stored reference is
     * returned as is.
     */
    private List<GoodsDisTimes> requireGoodsDisList;
    
    
    public List<GoodsDisTimes> getRequireGoodsDisList() {
		return requireGoodsDisList;
	}

	public void setRequireGoodsDisList(List<GoodsDisTimes> requireGoodsDisList) {
		this.requireGoodsDisList = requireGoodsDisList;
	}

    
	/**
	 * Reads the flag that starts true at construction.
	 */
	public boolean isNeedCaculator() {
		return needCaculator;
	}

	public void setNeedCaculator(boolean needCaculator) {
		this.needCaculator = needCaculator;
	}

	public String getBuyLimitFlag() {
		return buyLimitFlag;
	}

	public void setBuyLimitFlag(String buyLimitFlag) {
		this.buyLimitFlag = buyLimitFlag;
	}

	public String getValidType() {
		return validType;
	}

	public void setValidType(String validType) {
		this.validType = validType;
	}

	public long getPendingCount() {
		return pendingCount;
	}

	public void setPendingCount(long pendingCount) {
		this.pendingCount = pendingCount;
	}

	public String getTotalSumFlag() {
		return totalSumFlag;
	}

	public void setTotalSumFlag(String totalSumFlag) {
		this.totalSumFlag = totalSumFlag;
	}

	public int getTotalSum() {
		return totalSum;
	}

	public void setTotalSum(int totalSum) {
		this.totalSum = totalSum;
	}

	public int getBuyLimitNum() {
		return buyLimitNum;
	}

	public void setBuyLimitNum(int buyLimitNum) {
		this.buyLimitNum = buyLimitNum;
	}

	public Integer getUsedTimesByCycle() {
		return usedTimesByCycle;
	}

	/**
	 * Stores null as given; nothing here falls back to the 0 default.
	 */
	public void setUsedTimesByCycle(Integer usedTimesByCycle) {
		this.usedTimesByCycle = usedTimesByCycle;
	}

	public String getOverLimit() {
		return overLimit;
	}

	/**
	 * Overwrites the "0" default with any string, including null.
	 */
	public void setOverLimit(String overLimit) {
		this.overLimit = overLimit;
	}

	public String getDisLimitCycle() {
		return disLimitCycle;
	}

	public void setDisLimitCycle(String disLimitCycle) {
		this.disLimitCycle = disLimitCycle;
	}

	public Integer getLimitTimes() {
		return limitTimes;
	}

	public void setLimitTimes(Integer limitTimes) {
		this.limitTimes = limitTimes;
	}

	public String getEditPriceFlag() {
		return editPriceFlag;
	}

	public void setEditPriceFlag(String editPriceFlag) {
		this.editPriceFlag = editPriceFlag;
	}

	public String getTotalTimes() {
		return totalTimes;
	}

	public void setTotalTimes(String totalTimes) {
		this.totalTimes = totalTimes;
	}

	public String getTermId() {
		return termId;
	}

	public void setTermId(String termId) {
		this.termId = termId;
	}

	public String getUserCardStats() {
		return userCardStats;
	}

	public void setUserCardStats(String userCardStats) {
		this.userCardStats = userCardStats;
	}

	public Integer getUserBal() {
		return userBal;
	}

	public void setUserBal(Integer userBal) {
		this.userBal = userBal;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public Integer getFree() {
		return free;
	}

	public void setFree(Integer free) {
		this.free = free;
	}

	public String getTimesLimitFlag() {
		return timesLimitFlag;
	}

	public void setTimesLimitFlag(String timesLimitFlag) {
		this.timesLimitFlag = timesLimitFlag;
	}

	public Integer getTotalUsableTimes() {
		return totalUsableTimes;
	}

	public void setTotalUsableTimes(Integer totalUsableTimes) {
		this.totalUsableTimes = totalUsableTimes;
	}

	public Integer getUsableBalance() {
		return usableBalance;
	}

	public void setUsableBalance(Integer usableBalance) {
		this.usableBalance = usableBalance;
	}

	public List<TimesCardRelateInfo> getCardRelateList() {
		return cardRelateList;
	}

	/**
	 * Keeps the caller's list itself, so the caller and this bean share one list.
	 */
	public void setCardRelateList(List<TimesCardRelateInfo> cardRelateList) {
		this.cardRelateList = cardRelateList;
	}

	public Long getTimesCardId() {
		return timesCardId;
	}

	public void setTimesCardId(Long timesCardId) {
		this.timesCardId = timesCardId;
	}

	public Long getUserCardId() {
		return userCardId;
	}

	public void setUserCardId(Long userCardId) {
		this.userCardId = userCardId;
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

	public String getCardName() {
		return cardName;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}

	public Integer getPrice() {
		return price;
	}

	public void setPrice(Integer price) {
		this.price = price;
	}

	public Integer getOldPrice() {
		return oldPrice;
	}

	public void setOldPrice(Integer oldPrice) {
		this.oldPrice = oldPrice;
	}

	public String getExpType() {
		return expType;
	}

	public void setExpType(String expType) {
		this.expType = expType;
	}

	public Integer getExpDays() {
		return expDays;
	}

	public void setExpDays(Integer expDays) {
		this.expDays = expDays;
	}

	public String getExpTimeStr() {
		return expTimeStr;
	}

	public void setExpTimeStr(String expTimeStr) {
		this.expTimeStr = expTimeStr;
	}

	public String getWeekLimit() {
		return weekLimit;
	}

	public void setWeekLimit(String weekLimit) {
		this.weekLimit = weekLimit;
	}

	public String getStats() {
		return stats;
	}

	public void setStats(String stats) {
		this.stats = stats;
	}

	

	public String getShopName() {
		return shopName;
	}

	public void setShopName(String shopName) {
		this.shopName = shopName;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public Integer getUsableTimes() {
		return usableTimes;
	}

	public void setUsableTimes(Integer usableTimes) {
		this.usableTimes = usableTimes;
	}

	/**
	 * Returns 0 when setRequireTimes was never called.
	 */
	public long getRequireTimes() {
		return requireTimes;
	}

	public void setRequireTimes(long requireTimes) {
		this.requireTimes = requireTimes;
	}
	
}
