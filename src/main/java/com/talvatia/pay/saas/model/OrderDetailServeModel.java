/*
 * Holds the service-fee side of one order detail as a serializable bean. It records the billing
 * rule, the begin and end times, total, paused and actual minutes, the service amount with its
 * discount, commission and paid figures, and string flags for whether the fee is charged at all,
 * during overtime and during pauses. No calculation happens here: each getter returns what its
 * setter stored. Numeric fields start at zero and strings start as null.
 */
package com.talvatia.pay.saas.model;

import java.io.Serializable;

/**
 * Describe: 商品的服务费，包含暂停的细节
 */
public class OrderDetailServeModel implements Serializable {
    /**
     * detailNo and orderNo link this fee to the same sub-order and order as the matching duration
     * line; nothing here enforces that link.
     */
    private long detailNo;  //订单详情编号（子订单编号）
    private long orderNo;  //订单编号
    private long ruleId;  //计费规则id
    private String beginTime;  //开始时间
    private String endTime;  //结束时间
    private int totalMins=0;  //总时长 开始时间到结束时间总时长
    private int pauseMins=0;  //暂停分钟(已完成时长)
    /**
     * The slot list joins an afterTm minute offset with an endTm run of '&'-joined timestamps, as
     * shown below, but this class keeps it as one unparsed string.
     */
    private String serviceSlotList;  //服务阶段开始结束时间列表  afterTm  2分钟  单位：分钟
  //  afterTm=2,endTm=yyyyMMddHHmmss&yyyyMMddHHmmss
    private String pauseTmList;  //暂停时间列表 yyyyMMddHHmmss和yyyyMMddHHmmss 用&分割
    /**
     * actualMins is stored, not derived from totalMins minus pauseMins, so callers must keep the
     * three in step.
     */
    private int actualMins=0;  //实际分钟数
    /**
     * serviceAmt, cashierDisAmt, discountAmt, commissionAmt and servePayAmt are independent longs;
     * servePayAmt is not recomputed from the others when any of them changes.
     */
    private long serviceAmt=0;  //服务费用
    /**
     * The discount is a double while the amounts beside it are whole longs, so converting between
     * them needs explicit rounding by the caller.
     */
    private double cashierDiscount=0;  //收银折扣，为十分比折扣的具体值
    private long cashierDisAmt=0;  //收银折扣金额（分）商品明细上
    private double commission=0;  //员工提成
    private long cappingFee=0;  //封顶费用(暂不用)
    private String serviceMemo;  //计费规则备注Json
    /**
     * Unlike the string flags below, this flag is a long, so it is tested numerically rather than
     * with equals.
     */
    private long isServiceFee;  //是否打印加钟服务费：0-否；大于1加钟
    /**
     * These three flags have no initializer, so a fresh object holds null. A test such as
     * "1".equals(flag) treats null the same as not charged.
     */
    private String isCollServiceFee;  //是否收服务费。1：收费；0：不收费。默认0
    private String isCollServiceFeeOver;  //超时是否收服务费。1：收费；0：不收费。默认0
    private String isCollServiceFeePause;  //暂停是否收服务费。1：收费；0：不收费。默认0
    private String mchntCd;  //商户号
    private long shopId;  //门店id
    private long commissionAmt=0L;  //提成金额
    private long discountAmt=0L;  //折扣金额
    private long id;  //自增id
    /**
     * servePayAmt has no initializer but, as a long, still starts at 0.
     */
    private long servePayAmt;  //实付服务费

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
     * No range check: negative or oversized minute counts are stored as given.
     */
    public void setTotalMins(int totalMins) {
        this.totalMins = totalMins;
    }

    public int getPauseMins() {
        return pauseMins;
    }

    public void setPauseMins(int pauseMins) {
        this.pauseMins = pauseMins;
    }

    public String getServiceSlotList() {
        return serviceSlotList;
    }

    public void setServiceSlotList(String serviceSlotList) {
        this.serviceSlotList = serviceSlotList;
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

    public long getServiceAmt() {
        return serviceAmt;
    }

    public void setServiceAmt(long serviceAmt) {
        this.serviceAmt = serviceAmt;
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

    public String getServiceMemo() {
        return serviceMemo;
    }

    public void setServiceMemo(String serviceMemo) {
        this.serviceMemo = serviceMemo;
    }

    public long getIsServiceFee() {
        return isServiceFee;
    }

    /**
     * Stores any long without checking it.
     */
    public void setIsServiceFee(long isServiceFee) {
        this.isServiceFee = isServiceFee;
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

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIsCollServiceFee() {
        return isCollServiceFee;
    }

    /**
     * Stores the string as given, with no trimming or check that it is one of the listed codes.
     */
    public void setIsCollServiceFee(String isCollServiceFee) {
        this.isCollServiceFee = isCollServiceFee;
    }

    public String getIsCollServiceFeeOver() {
        return isCollServiceFeeOver;
    }

    public void setIsCollServiceFeeOver(String isCollServiceFeeOver) {
        this.isCollServiceFeeOver = isCollServiceFeeOver;
    }

    public String getIsCollServiceFeePause() {
        return isCollServiceFeePause;
    }

    public void setIsCollServiceFeePause(String isCollServiceFeePause) {
        this.isCollServiceFeePause = isCollServiceFeePause;
    }

    public long getServePayAmt() {
        return servePayAmt;
    }

    public void setServePayAmt(long servePayAmt) {
        this.servePayAmt = servePayAmt;
    }
}
