/*
 * Holds one time-billed charge line of an order as a serializable bean. It records the billing
 * rule, the begin and end times, and the minutes split into total, paused, actual, overtime and
 * non-billable parts, plus the amounts in fen that go with them. Nothing here computes or
 * validates: each getter returns exactly what its setter stored, so whoever fills the object must
 * keep minutes and amounts consistent. Time ranges are kept as strings of compact timestamps
 * joined by '&', and readers must split and parse them.
 */
package com.talvatia.pay.saas.model;

import java.io.Serializable;

/**
 * Describe: 商品的时长，包含超时、暂停的细节
 */
public class OrderDetailDurationModel implements Serializable {
    /**
     * detailNo and orderNo together tie this line to its sub-order and its parent order; the class
     * never checks one against the other.
     */
    private long detailNo;  //订单详情编号（子订单编号）
    private long orderNo;  //订单编号
    private long ruleId;  //计费规则id
    private String ruleName;  //计费规则名称
    /**
     * beginTime and endTime are raw strings, not parsed dates, so comparing or subtracting them
     * needs parsing by the caller; with no initializer they are null until set.
     */
    private String beginTime;  //开始时间
    private String endTime;  //结束时间
    /**
     * Every numeric counter starts at zero. An object fresh from the default constructor therefore
     * reads as zero minutes and zero fen, never as null, until a setter runs.
     */
    private int totalMins=0;  //总时长 开始时间到结束时间总时长
    /**
     * Each range is two 14-digit timestamps, and several ranges can be joined with '&'. One detail
     * line may therefore carry more than one range, and a null value means no ranges were
     * recorded.
     */
    private String timeSlotList;  //总时长开始结束时间列表 yyyyMMddHHmmss和yyyyMMddHHmmss 用&分割
    private int pauseMins=0;  //暂停分钟(已完成时长)
    private String pauseTmList;  //暂停时间列表 yyyyMMddHHmmss和yyyyMMddHHmmss 用&分割
    /**
     * actualMins is a stored value of its own; it is not recomputed from totalMins, pauseMins or
     * unTimeMins, so changing those leaves it as it was.
     */
    private int actualMins=0;  //实际分钟数
    private long timeAmt=0;  //时长金额（分）
    /**
     * totalAmt is not refreshed when timeAmt or overAmt changes; set it again after adjusting
     * either, or the two will disagree.
     */
    private long totalAmt=0;  //合计金额：时长金额+超时费用
    private double cashierDiscount=0;  //收银折扣，为十分比折扣的具体值
    private long cashierDisAmt=0;  //收银折扣金额（分）商品明细上
    private double commission=0;  //员工提成
    private long cappingFee=0;  //封顶费用(暂不用)
    private int overMins=0;  //超时分钟数
    private long overAmt=0;  //超时金额（分）
    private String overTimeList;  //超时阶段时间内容yyyyMMddHHmmss和yyyyMMddHHmmss&yyyyMMddHHmmss和yyyyMMddHHmmss用&分开，用来校验用户输入的时间
    /**
     * overMemo and ruleMemo hold JSON text that this class never parses; they pass through
     * unchanged as plain strings.
     */
    private String overMemo;  //超时计费Json
    private String ruleMemo;  //计费规则备注Json
    private long unTimeAmt=0;  //非计费时长时间段费用
    private int unTimeMins=0;  //非计费分钟数
    private String unTimeList;  //非计费开始结束时间列表 yyyyMMddHHmmss和yyyyMMddHHmmss 用&分割
    private int minChargeTime=0;  //最小计费时长
    private String mchntCd;  //商户号
    private long shopId;  //门店id
    /**
     * The int flag is read directly by getIsDoingTime and as a boolean through isDoingTime().
     */
    private int isDoingTime=0;  //进行时：0否1是
    private long commissionAmt=0L;  //提成金额
    private long discountAmt=0L;  //折扣金额
    /**
     * manualRenewal, durationConsumption and isCashierDis are carried as plain strings with no
     * interpretation in this class.
     */
    private String manualRenewal;
    /**
     * chargeType is a string code, so test it with equals; a fresh object holds null here.
     */
    private String chargeType;  //是否收费。1：收费；0：不收费
    private String durationConsumption;
    private String dishCashierId;  //菜品历史折扣id
    private long id;  //自增id
    private String isCashierDis;
    /**
     * durationPayAmt has no initializer, but as a long field it still starts at 0 like the other
     * amounts.
     */
    private long durationPayAmt;  //支付费用
    /**
     * status and detailType are string codes compared by content; both are null on a new object
     * until set.
     */
    private String status;  // 当前时间段状态。0：未使用；1：使用中；2：已删除；3：已失效-改了起止时间
    private String detailType;  //明细类型。00：时间段；01：开房优惠规则；02：商品

    public long getDetailNo() {
        return detailNo;
    }

    public void setDetailNo(long detailNo) {
        this.detailNo = detailNo;
    }

    public long getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(long orderNo) {
        this.orderNo = orderNo;
    }

    public long getRuleId() {
        return ruleId;
    }

    public void setRuleId(long ruleId) {
        this.ruleId = ruleId;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getTotalMins() {
        return totalMins;
    }

    /**
     * No range check: a negative or oversized minute count is stored as given.
     */
    public void setTotalMins(int totalMins) {
        this.totalMins = totalMins;
    }

    public String getTimeSlotList() {
        return timeSlotList;
    }

    public void setTimeSlotList(String timeSlotList) {
        this.timeSlotList = timeSlotList;
    }


    public int getPauseMins() {
        return pauseMins;
    }

    public void setPauseMins(int pauseMins) {
        this.pauseMins = pauseMins;
    }

    public String getPauseTmList() {
        return pauseTmList;
    }

    public void setPauseTmList(String pauseTmList) {
        this.pauseTmList = pauseTmList;
    }

    public int getActualMins() {
        return actualMins;
    }

    public void setActualMins(int actualMins) {
        this.actualMins = actualMins;
    }

    public long getTimeAmt() {
        return timeAmt;
    }

    /**
     * Accepts any long, including negative values; no rounding or bounds are applied to the fen
     * amount.
     */
    public void setTimeAmt(long timeAmt) {
        this.timeAmt = timeAmt;
    }

    public long getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(long totalAmt) {
        this.totalAmt = totalAmt;
    }

    public double getCashierDiscount() {
        return cashierDiscount;
    }

    public void setCashierDiscount(double cashierDiscount) {
        this.cashierDiscount = cashierDiscount;
    }

    public long getCashierDisAmt() {
        return cashierDisAmt;
    }

    public void setCashierDisAmt(long cashierDisAmt) {
        this.cashierDisAmt = cashierDisAmt;
    }

    public double getCommission() {
        return commission;
    }

    public void setCommission(double commission) {
        this.commission = commission;
    }

    public long getCappingFee() {
        return cappingFee;
    }

    public void setCappingFee(long cappingFee) {
        this.cappingFee = cappingFee;
    }

    public int getOverMins() {
        return overMins;
    }

    public void setOverMins(int overMins) {
        this.overMins = overMins;
    }

    public long getOverAmt() {
        return overAmt;
    }

    public void setOverAmt(long overAmt) {
        this.overAmt = overAmt;
    }

    public String getOverTimeList() {
        return overTimeList;
    }

    public void setOverTimeList(String overTimeList) {
        this.overTimeList = overTimeList;
    }

    public String getOverMemo() {
        return overMemo;
    }

    public void setOverMemo(String overMemo) {
        this.overMemo = overMemo;
    }

    public String getRuleMemo() {
        return ruleMemo;
    }

    public void setRuleMemo(String ruleMemo) {
        this.ruleMemo = ruleMemo;
    }

    public long getUnTimeAmt() {
        return unTimeAmt;
    }

    public void setUnTimeAmt(long unTimeAmt) {
        this.unTimeAmt = unTimeAmt;
    }

    public int getUnTimeMins() {
        return unTimeMins;
    }

    public void setUnTimeMins(int unTimeMins) {
        this.unTimeMins = unTimeMins;
    }

    public String getUnTimeList() {
        return unTimeList;
    }

    public void setUnTimeList(String unTimeList) {
        this.unTimeList = unTimeList;
    }

    public int getMinChargeTime() {
        return minChargeTime;
    }

    public void setMinChargeTime(int minChargeTime) {
        this.minChargeTime = minChargeTime;
    }

    public String getMchntCd() {
        return mchntCd;
    }

    public void setMchntCd(String mchntCd) {
        this.mchntCd = mchntCd;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }
  /**
   * 0预结时间段，1进行时
   */
    public int getIsDoingTime() {
        return isDoingTime;
    }

    public void setIsDoingTime(int isDoingTime) {
        this.isDoingTime = isDoingTime;
    }

    /**
     * Returns true only when the stored flag is exactly 1; 0 and every other number give false.
     * For example, after setIsDoingTime(2), getIsDoingTime() returns 2 while this method returns
     * false.
     */
    public boolean isDoingTime() {
        return 1 == isDoingTime;
    }

    public long getCommissionAmt() {
        return commissionAmt;
    }

    public void setCommissionAmt(long commissionAmt) {
        this.commissionAmt = commissionAmt;
    }

    public long getDiscountAmt() {
        return discountAmt;
    }

    public void setDiscountAmt(long discountAmt) {
        this.discountAmt = discountAmt;
    }

    public String getManualRenewal() {
        return manualRenewal;
    }

    public void setManualRenewal(String manualRenewal) {
        this.manualRenewal = manualRenewal;
    }

    public String getChargeType() {
        return chargeType;
    }

    public void setChargeType(String chargeType) {
        this.chargeType = chargeType;
    }

    public String getDurationConsumption() {
        return durationConsumption;
    }

    public void setDurationConsumption(String durationConsumption) {
        this.durationConsumption = durationConsumption;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIsCashierDis() {
        return isCashierDis;
    }

    public void setIsCashierDis(String isCashierDis) {
        this.isCashierDis = isCashierDis;
    }

    public long getDurationPayAmt() {
        return durationPayAmt;
    }

    public void setDurationPayAmt(long durationPayAmt) {
        this.durationPayAmt = durationPayAmt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDishCashierId() {
        return dishCashierId;
    }

    public void setDishCashierId(String dishCashierId) {
        this.dishCashierId = dishCashierId;
    }

    public String getDetailType() {
        return detailType;
    }

    public void setDetailType(String detailType) {
        this.detailType = detailType;
    }

}
