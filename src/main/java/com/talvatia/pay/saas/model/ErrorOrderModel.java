/*
 * Describes one abnormal-payment notice for an order: merchant, shop, order number, error type,
 * handling state, terminal serials, amounts due and received, related orders and the full
 * OrderModel. Two predicates classify errorType, and getRealPayAndDisAmt totals what was received
 * across both payments; every other method is a field accessor.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.jarmodel.OrderModel;

import java.util.List;

/**
 * 订单异常通知信息
 */
public class ErrorOrderModel extends BaseModel{
  private String erroId;
  private String mchntCd;
  private long shopId;
  /**
   *   交易trade日志的订单号
   */
  private String orderNo;
  private String payTm;
  private String orderDate;
  /**
   *   异常类型：01 多付款；03 少付款
   */
  private String errorType;
  /**
   * 订单处理状态：
   * 01：未处理
   * 02：已处理
   * 03：已忽略
   * 04：异常处理中
   * 05：已查询
   */
  private String dealState;
  //trade日志的终端流水号
  private String paySsn;
  //trade日志的终端流水号
  private String repeatPaySsn;
  //订单应收金额
  private long needPayAmt;
  //订单实收金额
  private long realPayAmt=0;
  //第二次打款的实收金额（比如第二次实收多少，用于客户打款的总数显示）
  private long realPayDisAmt=0;
  private String createTime;
  private String updateTime;
  private String remark;

  /**
   * orderRelateList and orderInfo start as null and stay null until they are set, so readers need
   * a null check.
   */
  private List<ErrorRelateOrderModel> orderRelateList;
  private OrderModel orderInfo;

  public String getErroId() {
    return erroId;
  }

  public void setErroId(String erroId) {
    this.erroId = erroId;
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

  public String getOrderNo() {
    return orderNo;
  }

  public void setOrderNo(String orderNo) {
    this.orderNo = orderNo;
  }

  public String getPayTm() {
    return payTm;
  }

  public void setPayTm(String payTm) {
    this.payTm = payTm;
  }

  public String getOrderDate() {
    return orderDate;
  }

  public void setOrderDate(String orderDate) {
    this.orderDate = orderDate;
  }

  public String getErrorType() {
    return errorType;
  }

  public void setErrorType(String errorType) {
    this.errorType = errorType;
  }

  public String getDealState() {
    return dealState;
  }

  public void setDealState(String dealState) {
    this.dealState = dealState;
  }

  public String getPaySsn() {
    return paySsn;
  }

  public void setPaySsn(String paySsn) {
    this.paySsn = paySsn;
  }

  public String getRepeatPaySsn() {
    return repeatPaySsn;
  }

  public void setRepeatPaySsn(String repeatPaySsn) {
    this.repeatPaySsn = repeatPaySsn;
  }

  /**
   * Returns the primitive needPayAmt boxed as a Long, so the result is never null.
   */
  public Long getNeedPayAmt() {
    return needPayAmt;
  }

  /**
   * The Long argument is unboxed into a primitive field, so passing null throws
   * NullPointerException; setRealPayAmt behaves the same way.
   */
  public void setNeedPayAmt(Long needPayAmt) {
    this.needPayAmt = needPayAmt;
  }

  public Long getRealPayAmt() {
    return realPayAmt;
  }

  public void setRealPayAmt(Long realPayAmt) {
    this.realPayAmt = realPayAmt;
  }

  public String getCreateTime() {
    return createTime;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public String getUpdateTime() {
    return updateTime;
  }

  public void setUpdateTime(String updateTime) {
    this.updateTime = updateTime;
  }

  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public List<ErrorRelateOrderModel> getOrderRelateList() {
    return orderRelateList;
  }

  public void setOrderRelateList(List<ErrorRelateOrderModel> orderRelateList) {
    this.orderRelateList = orderRelateList;
  }

  public OrderModel getOrderInfo() {
    return orderInfo;
  }

  public void setOrderInfo(OrderModel orderInfo) {
    this.orderInfo = orderInfo;
  }

  public long getRealPayDisAmt() {
    return realPayDisAmt;
  }


  /**
   * True only for "01". A null errorType gives false because equals is called on the literal.
   */
  public boolean isOrderTypeIsMorePay(){
    return "01".equals(this.errorType);
  }

  /**
   * True only for "03". Any other code, such as "02", makes both this method and
   * isOrderTypeIsMorePay return false.
   */
  public boolean isLessPayAmtOrderType(){
    return "03".equals(this.errorType);
  }
  /**
   * Adds the first and second received amounts: realPayAmt 1000 and realPayDisAmt 200 give 1200.
   * Both default to 0, so with no second payment the result equals realPayAmt. The long sum is not
   * checked for overflow.
   */
  public long getRealPayAndDisAmt(){
    return this.realPayAmt+realPayDisAmt;
  }
}
