/*
 * Carries one order linked to an abnormal payment, of the kind held in ErrorOrderModel's
 * orderRelateList: buyer ids, order numbers, amounts, discount details, a second payment's type,
 * amount and state, the shop and group-buy counts. Every field is public and also has a plain
 * accessor, so both paths read and write the same value. No method checks or derives anything.
 */
package com.talvatia.pay.saas.model;

/**
 * 异常打款关联订单信息表
 */
public class ErrorRelateOrderModel extends BaseModel{

  /**
   * rowId is 0 until it is set; nothing here assigns or validates it.
   */
  public long rowId;
  /**
   * mchntCd and shopId repeat fields of ErrorOrderModel, but nothing in this class ties the two
   * copies together.
   */
  public String mchntCd;
  public String appId;
  public String openId;
  public String unionId;
  public String termId;
  /**
   * mchntOrderNo and orderNo are separate strings. Neither is compared with the other or with
   * ErrorOrderModel.orderNo.
   */
  public String mchntOrderNo;
  public String orderNo;
  public String orderType;
  public String goodsDesc;
  /**
   * Amount fields are plain longs that start at 0. No total is computed from tradeAmt, couponFee,
   * expressAmt, originOrderAmt or fullMinusAmt, so callers that need one must do the arithmetic.
   */
  public long tradeAmt;
  public long couponFee;
  public String createTime;
  public String updateTime;
  /**
   * payState and payStateExtra are free-form strings; no code here compares them to a known set of
   * values.
   */
  public String payState;
  public String prePayId;
  //运费
  public long expressAmt;
  //商品原价
  public long originOrderAmt;
  //满减活动金额
  public long fullMinusAmt;
  //优惠的类型：是会员绑定的优惠还是临时输入的优惠，他们互斥01:会员绑定的优惠 02:临时输入的优惠
  public String discountType;
  //会员积分优惠的积分数
  public long discountPoint;
  //会员优惠券ID（当没有使用优惠券的时候是0）
  public long discountCouponId;
  //VIP优惠率，1.00代表100%（历史订单才有）
  public String vip;
  //退款金额（与商户的的退款金额区别），可能只退了一部分金额
  public long refundAmt;


  //第二次打款才使用
  //第二次的打款方式(比如第二次打款是微信，支付宝等)
  public String payTypeExtra;
  //第二次打款的金额
  public long payAmtExtra;
  //第二次打款的状态，可能失败可能成功
  public String payStateExtra;

  //门店ID
  public long shopId;

  //多人买的买的人，自己算买的第一个人占1人，开卡绑定一次多算1人
  public long groupPayNum;
  //第二次多人买的买的人，自己算买的第一个人占1人，开卡绑定一次多算1人
  public long groupPayNumExtra;
  /**
   * cardNo is stored as given, without a format check.
   */
  public String cardNo;

  //实际支付类型 STR 20 NULL 否 01：会员 crm 余额支付 02：惠民卷支付 03：现金券支付
  public String realPayType;


  public long getRowId() {
    return rowId;
  }

  public void setRowId(long rowId) {
    this.rowId = rowId;
  }

  public String getMchntCd() {
    return mchntCd;
  }

  public void setMchntCd(String mchntCd) {
    this.mchntCd = mchntCd;
  }

  public String getAppId() {
    return appId;
  }

  public void setAppId(String appId) {
    this.appId = appId;
  }

  public String getOpenId() {
    return openId;
  }

  public void setOpenId(String openId) {
    this.openId = openId;
  }

  public String getUnionId() {
    return unionId;
  }

  public void setUnionId(String unionId) {
    this.unionId = unionId;
  }

  public String getTermId() {
    return termId;
  }

  public void setTermId(String termId) {
    this.termId = termId;
  }

  public String getMchntOrderNo() {
    return mchntOrderNo;
  }

  public void setMchntOrderNo(String mchntOrderNo) {
    this.mchntOrderNo = mchntOrderNo;
  }

  public String getOrderNo() {
    return orderNo;
  }

  public void setOrderNo(String orderNo) {
    this.orderNo = orderNo;
  }

  public String getOrderType() {
    return orderType;
  }

  public void setOrderType(String orderType) {
    this.orderType = orderType;
  }

  public String getGoodsDesc() {
    return goodsDesc;
  }

  public void setGoodsDesc(String goodsDesc) {
    this.goodsDesc = goodsDesc;
  }

  public long getTradeAmt() {
    return tradeAmt;
  }

  /**
   * Accepts any long, including a negative value.
   */
  public void setTradeAmt(long tradeAmt) {
    this.tradeAmt = tradeAmt;
  }

  public long getCouponFee() {
    return couponFee;
  }

  public void setCouponFee(long couponFee) {
    this.couponFee = couponFee;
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

  public String getPayState() {
    return payState;
  }

  public void setPayState(String payState) {
    this.payState = payState;
  }

  public String getPrePayId() {
    return prePayId;
  }

  public void setPrePayId(String prePayId) {
    this.prePayId = prePayId;
  }

  public long getExpressAmt() {
    return expressAmt;
  }

  public void setExpressAmt(long expressAmt) {
    this.expressAmt = expressAmt;
  }

  public long getOriginOrderAmt() {
    return originOrderAmt;
  }

  public void setOriginOrderAmt(long originOrderAmt) {
    this.originOrderAmt = originOrderAmt;
  }

  public long getFullMinusAmt() {
    return fullMinusAmt;
  }

  public void setFullMinusAmt(long fullMinusAmt) {
    this.fullMinusAmt = fullMinusAmt;
  }

  public String getDiscountType() {
    return discountType;
  }

  public void setDiscountType(String discountType) {
    this.discountType = discountType;
  }

  public long getDiscountPoint() {
    return discountPoint;
  }

  public void setDiscountPoint(long discountPoint) {
    this.discountPoint = discountPoint;
  }

  public long getDiscountCouponId() {
    return discountCouponId;
  }

  public void setDiscountCouponId(long discountCouponId) {
    this.discountCouponId = discountCouponId;
  }

  /**
   * vip is returned as the stored text; nothing here parses it into a number.
   */
  public String getVip() {
    return vip;
  }

  public void setVip(String vip) {
    this.vip = vip;
  }

  public long getRefundAmt() {
    return refundAmt;
  }

  /**
   * refundAmt is not compared with tradeAmt here, so a value above the paid amount is stored
   * unchanged.
   */
  public void setRefundAmt(long refundAmt) {
    this.refundAmt = refundAmt;
  }

  public String getPayTypeExtra() {
    return payTypeExtra;
  }

  public void setPayTypeExtra(String payTypeExtra) {
    this.payTypeExtra = payTypeExtra;
  }

  public long getPayAmtExtra() {
    return payAmtExtra;
  }

  /**
   * The second payment amount stays separate from tradeAmt. Unlike
   * ErrorOrderModel.getRealPayAndDisAmt, nothing here adds the two together.
   */
  public void setPayAmtExtra(long payAmtExtra) {
    this.payAmtExtra = payAmtExtra;
  }

  public String getPayStateExtra() {
    return payStateExtra;
  }

  public void setPayStateExtra(String payStateExtra) {
    this.payStateExtra = payStateExtra;
  }

  public long getShopId() {
    return shopId;
  }

  public void setShopId(long shopId) {
    this.shopId = shopId;
  }

  public long getGroupPayNum() {
    return groupPayNum;
  }

  /**
   * The group counts are longs with no lower bound. They are 0 until a setter or a direct
   * assignment runs.
   */
  public void setGroupPayNum(long groupPayNum) {
    this.groupPayNum = groupPayNum;
  }

  public long getGroupPayNumExtra() {
    return groupPayNumExtra;
  }

  public void setGroupPayNumExtra(long groupPayNumExtra) {
    this.groupPayNumExtra = groupPayNumExtra;
  }

  public String getCardNo() {
    return cardNo;
  }

  public void setCardNo(String cardNo) {
    this.cardNo = cardNo;
  }
  /**
   * Only a getter exists; because the field is public, realPayType is written by assigning it
   * directly.
   */
  public String getRealPayType() {
    return realPayType;
  }
}
