/*
 * Describes one unconditional order discount as the client sends it: its id, name and state, how
 * the discount is computed (a mode code with an amount or a rate), when it applies (date range,
 * hours, weekdays, holidays, pause rules) and which goods or groups it covers or leaves out. The
 * class only stores values; nothing checks that the mode matches the amount or rate, that the end
 * follows the start, or that flag strings hold '0' or '1'. Lists and Dates are held by reference
 * and start null, and primitive fields start at zero. Instances travel in the fullOrderDisList of
 * FullOrderDisReq.
 */
package com.talvatia.saas.order.client.data.req;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 *  无条件优惠请求实体类
 */
public class FullOrderDisRequireData implements Serializable {
    /**
     * Pinned to 1 so the serialization stream id stays the same when fields are added; changing a
     * field's type still breaks reading older streams.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 无条件优惠Id
     */
    private long disId;
    /**
     * 优惠名称
     */
    private String disName;

    /**
     * 无条件优惠状态
     */
    private String disState;
    /**
     * 无条件折扣方式，00：按商品比例，01：按系数
     */
    private String disType;

    /**
     * 折扣：不使用的优惠类型时，单位分，为0时不送
     */
    private long disAmt;

    /**
     * 折扣比例或系数，按 disType 解释
     */
    private BigDecimal disPrice;
    /**
     * 无条件优惠单据使用的次数
     */
    private int disNum;
    /**
     * 起用金额
     */
    private long useInitAmt;
    /**
     * 是否部分商品参与折扣（0：否，1：是）
     */
    private String isPartGoodsDiscount;
    /**
     * 哪些商品不参与折扣
     */
    private List<Long> unDiscountGoodsIdList;
    /**
     * 是否有有效期(0：是，1：否)
     */
    private String hasExpire;
    /**
     * 是否永久有效(0：否，1：是)
     */
    private String isForever;
    /**
     * 有效期开始时间
     */
    private Date startTime;

    /**
     * 有效期结束时间
     */
    private Date endTime;

    /**
     *  开始时分
     */
    private String startHours;

    /**
     * 结束时分
     */
    private String endHours;

    /**
     * 星期几
     */
    private String dayOfWeek;

    /**
     * 是否节假日可用(0：否，1：是)
     */
    private String isAvailableHoliday;

    /**
     * 1: 固定时间，2：按时时区，3：固定时区
     */
    private String effectiveTime;

    /**
     * 按时间区间有效，开始时间星期几
     */
    private String startTm;
    /**
     * 按时间区间有效，结束时间星期几
     */
    private String endTm;
    /**
     * 仅这些商品可以折扣，此处仅记录ID
     */
    private List<Long> onlyDiscountGoodsIdList;
    // 当前有效期是否限制类型
    private String isLimitType;
    /**
     * 参与分类
     */
    private List<Long> participateGroupList;
    /**
     * Group ids that sit beside participateGroupList; like every list in this class it has no
     * initializer, so it stays null until set.
     */
    private List<Long> nonParticipateGroupList;
    /**
     * Null until set, like the other lists in this class; its contents are not read by anything
     * here.
     */
    private List<Long> filterTypeGoodsList;
    /**
     * 暂停规则
     */
    private String timeRule;
    /**
     * 暂停每个月的哪一天
     */
    private String dayOfMonth;
    /**
     * 暂停的日期列表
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

    /**
     * Returns the '00'/'01' mode code that says how disPrice is to be applied; no check keeps the
     * mode and the rate consistent.
     */
    public String getDisType() {
        return disType;
    }

    public void setDisType(String disType) {
        this.disType = disType;
    }

    /**
     * A long with no unit conversion here; a request that never sets it carries 0.
     */
    public long getUseInitAmt() {
        return useInitAmt;
    }

    public void setUseInitAmt(long useInitAmt) {
        this.useInitAmt = useInitAmt;
    }

    /**
     * Because this is a primitive long, 0 is both the default and the value the field comment
     * gives for not sent.
     */
    public long getDisAmt() {
        return disAmt;
    }

    public void setDisAmt(long disAmt) {
        this.disAmt = disAmt;
    }

    /**
     * BigDecimal keeps a rate such as 0.85 exact instead of the nearest binary double; null when
     * unset, so callers must check before arithmetic.
     */
    public BigDecimal getDisPrice() {
        return disPrice;
    }

    public void setDisPrice(BigDecimal disPrice) {
        this.disPrice = disPrice;
    }

    /**
     * An int counter that starts at 0 and is not bounded here.
     */
    public int getDisNum() {
        return disNum;
    }

    public void setDisNum(int disNum) {
        this.disNum = disNum;
    }

    public String getIsPartGoodsDiscount() {
        return isPartGoodsDiscount;
    }

    public void setIsPartGoodsDiscount(String isPartGoodsDiscount) {
        this.isPartGoodsDiscount = isPartGoodsDiscount;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this request.
     */
    public List<Long> getUnDiscountGoodsIdList() {
        return unDiscountGoodsIdList;
    }

    public void setUnDiscountGoodsIdList(List<Long> unDiscountGoodsIdList) {
        this.unDiscountGoodsIdList = unDiscountGoodsIdList;
    }

    /**
     * Compared as text, and its '0' means yes while isForever's '0' means no, so the two flags
     * cannot be read the same way.
     */
    public String getHasExpire() {
        return hasExpire;
    }

    public void setHasExpire(String hasExpire) {
        this.hasExpire = hasExpire;
    }

    /**
     * Returns the stored mutable Date, so a caller that changes it changes this request too.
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

    /**
     * The hour and minute bounds are plain strings; no format is enforced here.
     */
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

    /**
     * A single unparsed string; the same-named field in GroupPayRequireData documents weekday
     * digits with Sunday as 0, and nothing here enforces a format.
     */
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

    /**
     * One of '1', '2' or '3' per the field comment; startTm and endTm belong to the interval case,
     * yet all time fields are kept whichever mode is chosen.
     */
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

    /**
     * Read together with hasExpire; the two flags are set separately and no check stops them from
     * contradicting each other.
     */
    public String getIsForever() {
        return isForever;
    }

    public void setIsForever(String isForever) {
        this.isForever = isForever;
    }

    public List<Long> getOnlyDiscountGoodsIdList() {
        return onlyDiscountGoodsIdList;
    }

    public void setOnlyDiscountGoodsIdList(List<Long> onlyDiscountGoodsIdList) {
        this.onlyDiscountGoodsIdList = onlyDiscountGoodsIdList;
    }

    /**
     * Kept as a raw string with no allowed values defined here.
     */
    public String getIsLimitType() {
        return isLimitType;
    }

    public void setIsLimitType(String isLimitType) {
        this.isLimitType = isLimitType;
    }

    /**
     * Group ids that take part, held as given; an empty list and null are different values to a
     * reader.
     */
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

    /**
     * The pause rule, dayOfMonth and pauseDateList are all strings; none is parsed into dates
     * here.
     */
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
     * Dates are listed as strings, so their format is whatever the sender used.
     */
    public List<String> getPauseDateList() {
        return pauseDateList;
    }

    public void setPauseDateList(List<String> pauseDateList) {
        this.pauseDateList = pauseDateList;
    }
}
