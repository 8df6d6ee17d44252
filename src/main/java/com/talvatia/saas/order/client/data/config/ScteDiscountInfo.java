/*
 * Describes one merchant discount rule as a serializable bean. It holds the rule's identity and
 * state, its type, threshold and amount fields, goods and member-group inclusion and exclusion
 * lists, and the dates, hours, weekdays and month days when it applies. It has no logic, so
 * whatever evaluates a discount reads these fields and decides how they combine. Lists and Date
 * values are kept as the same references the setters receive. A few flags start with defaults, and
 * the other reference fields start as null.
 */
package com.talvatia.saas.order.client.data.config;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 商家的优惠规则
 *
 */
public class ScteDiscountInfo implements Serializable {

	/**
	 * Fixed serial version; changing it makes instances serialized earlier fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 优惠信息Id
	 */
	private long disId;
	/**
	 * 优惠信息名称
	 */
	private String disName;
	/**
	 * 优惠状态
	 * 0	未定义
	 * 1	启用
	 * 2	停止
	 * 3	删除

	 */
	private String disState;
	/**
	 * 优惠类型，枚举_ { 　　MAN_JIAN(满减)， 　　JIA_DE(加底)， 　　DISCOUNT(折扣)， 　　GIFT(满送)， 　　PRICE(满X元)， 　　SALES(限量购买) 　　WEIXIN_COUPON(微信卡券)， 　　FUNCTION_COUPON(优惠券) 　　MEMBER(会员折扣)， 　　MEMBER_LEVEL(会员等级) }
	 */
	private String disType;
	/***
	 * 满减(满100)	
	 */
	private long useInitAmt;
	/**
	 * 满减(减X)  
	 */
	private long disAmt;
	/**
	 * 满X元(消费X元)  
	 */
	private BigDecimal disPrice;
	/**
	 * 是否分享
	 */
	private long disGroup;

	/**
	 * 排除商品
	 */
	private List<Long> unDiscountGoodsIdList;

	//是否部分商品优惠
	private String isPartGoodsDiscount = "0";

	/**
	 * Unlike most string fields here, it starts non-null, as an empty string.
	 */
	private String  isAutoSelected = "";
	//单品优惠是否过期(优惠是长期或者过期)
	private String hasExpire;
	//单品优惠开始时间
	private Date startTime;
	//单品优惠结束时间
	private Date endTime;

	//开始时分秒
	private String startHours;
	//结束时分秒
	private String endHours;

	//星期几
	private String dayOfWeek;

	//是否节假日不可用
	private String isAvailableHoliday;

	/**
	 * A free-form string kept next to the Date and hour fields; nothing here parses it or checks
	 * it against startTime and endTime.
	 */
	private String effectiveTime;

	/**
	 * String forms held alongside startTime and endTime. The class does not keep the two pairs in
	 * step, so setting one pair leaves the other unchanged.
	 */
	private String startTm;
	private String endTm;

	//自有券是否永久优惠 0否 1是
	private String isForever = "0";

	/**
	 * Starts at "0", and this class checks no other values for it.
	 */
	private String vipLimitType = "0";

	//会员级别限制, 哪些会员享受优惠(当前为1)
	private List<Integer> limitLevelList;

	//优惠商品(当前为1)
	private List<Long> onlyDiscountGoodsIdList;

	/**
	 * 是否拓客(非会员)专用
	 * 1	是
	 * 2	否
	 */
	private String isLimitType;

	/**
	 * The inclusion list and the exclusion list below are separate and may both be set; nothing
	 * here checks them for overlap, so the reader decides which one wins for a group found in
	 * both.
	 */
	private List<Long> participateGroupList;

	private List<Long> nonParticipateGroupList;

	/**
	 * Another goods-id list, separate from unDiscountGoodsIdList and onlyDiscountGoodsIdList; it
	 * is null until set.
	 */
	private List<Long> filterTypeGoodsList;

	//以下是餐饮券展示用到的参数

	/**
	 * 适用日期规则（枚举_steDateType 0:按周，1:按日）
	 */
	private String timeRule;

	/**
	 * 每月的哪几天，多个用逗号分隔
	 */
	private String dayOfMonth;

	/**
	 * 不可用日期
	 */
	private List<String> pauseDateList;

	public long getDisId() {
		return disId;
	}
	public void setDisId(long disId) {
		this.disId = disId;
	}
	public String getDisName() {
		return disName;
	}
	public void setDisName(String disName) {
		this.disName = disName;
	}
	public String getDisState() {
		return disState;
	}
	public void setDisState(String disState) {
		this.disState = disState;
	}
	public String getDisType() {
		return disType;
	}
	public void setDisType(String disType) {
		this.disType = disType;
	}
	/**
	 * useInitAmt and disAmt are longs, so a rule whose amounts were never set reads as threshold 0
	 * and amount 0 rather than null.
	 */
	public long getUseInitAmt() {
		return useInitAmt;
	}
	public void setUseInitAmt(long useInitAmt) {
		this.useInitAmt = useInitAmt;
	}
	public long getDisAmt() {
		return disAmt;
	}
	public void setDisAmt(long disAmt) {
		this.disAmt = disAmt;
	}
	/**
	 * Unlike the long amounts, disPrice is a BigDecimal and is null when unset, so any arithmetic
	 * on it needs a null check first.
	 */
	public BigDecimal getDisPrice() {
		return disPrice;
	}
	public void setDisPrice(BigDecimal disPrice) {
		this.disPrice = disPrice;
	}
	public long getDisGroup() {
		return disGroup;
	}
	public void setDisGroup(long disGroup) {
		this.disGroup = disGroup;
	}

	public List<Long> getUnDiscountGoodsIdList() {
		return unDiscountGoodsIdList;
	}

	public void setUnDiscountGoodsIdList(List<Long> unDiscountGoodsIdList) {
		this.unDiscountGoodsIdList = unDiscountGoodsIdList;
	}

	public String getIsPartGoodsDiscount() {
		return isPartGoodsDiscount;
	}

	public void setIsPartGoodsDiscount(String isPartGoodsDiscount) {
		this.isPartGoodsDiscount = isPartGoodsDiscount;
	}

	public String getIsAutoSelected() {
		return isAutoSelected;
	}

	public void setIsAutoSelected(String isAutoSelected) {
		this.isAutoSelected = isAutoSelected;
	}

	public String getHasExpire() {
		return hasExpire;
	}

	public void setHasExpire(String hasExpire) {
		this.hasExpire = hasExpire;
	}

	/**
	 * Returns the stored Date itself, so calling setTime on the result changes this rule's start
	 * time; getEndTime behaves the same way.
	 */
	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public String getStartHours() {
		return startHours;
	}

	public void setStartHours(String startHours) {
		this.startHours = startHours;
	}

	public String getEndHours() {
		return endHours;
	}

	public void setEndHours(String endHours) {
		this.endHours = endHours;
	}

	public String getDayOfWeek() {
		return dayOfWeek;
	}

	public void setDayOfWeek(String dayOfWeek) {
		this.dayOfWeek = dayOfWeek;
	}

	public String getIsAvailableHoliday() {
		return isAvailableHoliday;
	}

	public void setIsAvailableHoliday(String isAvailableHoliday) {
		this.isAvailableHoliday = isAvailableHoliday;
	}

	public String getEffectiveTime() {
		return effectiveTime;
	}

	public void setEffectiveTime(String effectiveTime) {
		this.effectiveTime = effectiveTime;
	}

	public String getStartTm() {
		return startTm;
	}

	public void setStartTm(String startTm) {
		this.startTm = startTm;
	}

	public String getEndTm() {
		return endTm;
	}

	public void setEndTm(String endTm) {
		this.endTm = endTm;
	}

	public String getIsForever() {
		return isForever;
	}

	public void setIsForever(String isForever) {
		this.isForever = isForever;
	}

	public String getVipLimitType() {
		return vipLimitType;
	}

	public void setVipLimitType(String vipLimitType) {
		this.vipLimitType = vipLimitType;
	}

	public List<Integer> getLimitLevelList() {
		return limitLevelList;
	}

	public void setLimitLevelList(List<Integer> limitLevelList) {
		this.limitLevelList = limitLevelList;
	}

	public List<Long> getOnlyDiscountGoodsIdList() {
		return onlyDiscountGoodsIdList;
	}

	public void setOnlyDiscountGoodsIdList(List<Long> onlyDiscountGoodsIdList) {
		this.onlyDiscountGoodsIdList = onlyDiscountGoodsIdList;
	}

    public String getIsLimitType() {
        return isLimitType;
    }

    public void setIsLimitType(String isLimitType) {
        this.isLimitType = isLimitType;
    }

    public List<Long> getParticipateGroupList() {
        return participateGroupList;
    }

    public void setParticipateGroupList(List<Long> participateGroupList) {
        this.participateGroupList = participateGroupList;
    }

    public List<Long> getNonParticipateGroupList() {
        return nonParticipateGroupList;
    }

    public void setNonParticipateGroupList(List<Long> nonParticipateGroupList) {
        this.nonParticipateGroupList = nonParticipateGroupList;
    }

    public List<Long> getFilterTypeGoodsList() {
        return filterTypeGoodsList;
    }

    public void setFilterTypeGoodsList(List<Long> filterTypeGoodsList) {
        this.filterTypeGoodsList = filterTypeGoodsList;
    }

    public String getTimeRule() {
		return timeRule;
	}
	public void setTimeRule(String timeRule) {
		this.timeRule = timeRule;
	}
	public String getDayOfMonth() {
		return dayOfMonth;
	}
	public void setDayOfMonth(String dayOfMonth) {
		this.dayOfMonth = dayOfMonth;
	}
	/**
	 * Dates are held as strings, and no format is enforced here.
	 */
	public List<String> getPauseDateList() {
		return pauseDateList;
	}
	public void setPauseDateList(List<String> pauseDateList) {
		this.pauseDateList = pauseDateList;
	}
}
