/*
 * Describes one top-up rule offered to a member. It covers the amount recharged, what is given
 * free as money, points or coupons, the rule type and user level it applies to, and display text
 * and selection state for a list of rules. It stores values only: the free amount, multiple and
 * rate are set from outside, and no field is computed from another here.
 */
package com.talvatia.saas.order.client.data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class RechargeRule implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 规则id **/
	private Integer ruleId;
	/** 商户号 **/
	private String merchantCode;
	/** 充值金额(整数) **/
	private Integer rechargeAmt;
	/** 赠送金额(整数)百分比充值时,赠送金额=充值金额*赠送百分比,保留2位小数,舍弃小数点后位数并乘以100 **/
	private Integer freeAmt;
	/** 充值规则类型 1-满额 2-满倍 3-赠送比例 **/
	private String ruleType;
	/** 限制用户等级 **/
	private String levelLimit;
	/** 是否新用户首充 0:非 ; 1::新用户首冲 **/
	private String isFirstRecharge;
	/** 充值倍数(只有ruleType=2时才有意义) **/
	private Integer rechargeMultiple;
	/** 充值倍数(只有ruleType=2时才有意义) **/
	private BigDecimal rechargeMultipleDecimal;
	/** 赠送积分(整数) **/
	private Integer freePoint;
	/** 赠送券张数(整数) 如果有赠送券，则弹出赠送券领取的列表界面，用户选择一种券领取 **/
	private int freeCouponSum;
	/** 赠送比例(整数)保留2位小数,小数点向右移动两位 **/
	private Integer freeRate;
	/** 充值提示**/
	private String rechargeMsg = "";
	/** 是否选中 1：已选中 0：未选中**/
	private String hasSelect = "0";
	/** 优惠描述 **/
	private String favbMsg = "";
	/** 优惠券列表 **/
	private List<CouponInfo> couponList = new ArrayList<>();
	
	public String getFavbMsg() {
		return favbMsg;
	}
	public void setFavbMsg(String favbMsg) {
		this.favbMsg = favbMsg;
	}
	public String getHasSelect() {
		return hasSelect;
	}
	public void setHasSelect(String hasSelect) {
		this.hasSelect = hasSelect;
	}
	public String getRechargeMsg() {
		return rechargeMsg;
	}
	public void setRechargeMsg(String rechargeMsg) {
		this.rechargeMsg = rechargeMsg;
	}
	public String getLevelLimit() {
		return levelLimit;
	}
	public void setLevelLimit(String levelLimit) {
		this.levelLimit = levelLimit;
	}
	/**
	 * freeCouponSum is a primitive int that defaults to 0, while the other numeric fields are
	 * boxed and start null. Unboxing a null one, for example assigning getFreePoint() to an int,
	 * throws NullPointerException.
	 */
	public int getFreeCouponSum() {
		return freeCouponSum;
	}
	public void setFreeCouponSum(int freeCouponSum) {
		this.freeCouponSum = freeCouponSum;
	}
	public String getIsFirstRecharge() {
		return isFirstRecharge;
	}
	public void setIsFirstRecharge(String isFirstRecharge) {
		this.isFirstRecharge = isFirstRecharge;
	}
	public Integer getFreePoint() {
		return freePoint;
	}
	public void setFreePoint(Integer freePoint) {
		this.freePoint = freePoint;
	}
	public Integer getRuleId() {
		return ruleId;
	}
	public void setRuleId(Integer ruleId) {
		this.ruleId = ruleId;
	}
	public String getMerchantCode() {
		return merchantCode;
	}
	public void setMerchantCode(String merchantCode) {
		this.merchantCode = merchantCode;
	}
	public Integer getRechargeAmt() {
		return rechargeAmt;
	}
	public void setRechargeAmt(Integer rechargeAmt) {
		this.rechargeAmt = rechargeAmt;
	}
	/**
	 * By the rule in the field comment, a recharge of 99 at 15.5% gives 15.345, which is cut to
	 * 15.34 and stored as 1534. The value must be worked out before it is set, because nothing
	 * here derives it.
	 */
	public Integer getFreeAmt() {
		return freeAmt;
	}
	public void setFreeAmt(Integer freeAmt) {
		this.freeAmt = freeAmt;
	}
	/**
	 * rechargeMultiple and rechargeMultipleDecimal are stored independently; setting one does not
	 * change the other, so code that reads the multiple must know which one was filled.
	 */
	public Integer getRechargeMultiple() {
		return rechargeMultiple;
	}
	public void setRechargeMultiple(Integer rechargeMultiple) {
		this.rechargeMultiple = rechargeMultiple;
	}
	public BigDecimal getRechargeMultipleDecimal() {
		return rechargeMultipleDecimal;
	}
	public void setRechargeMultipleDecimal(BigDecimal rechargeMultipleDecimal) {
		this.rechargeMultipleDecimal = rechargeMultipleDecimal;
	}
	public Integer getFreeRate() {
		return freeRate;
	}
	public void setFreeRate(Integer freeRate) {
		this.freeRate = freeRate;
	}
	public String getRuleType() {
		return ruleType;
	}
	public void setRuleType(String ruleType) {
		this.ruleType = ruleType;
	}
	/**
	 * Returns the list itself, which is empty by default. Callers that modify it change this rule,
	 * and after setCouponList(null) the getter returns null.
	 */
	public List<CouponInfo> getCouponList() {
		return couponList;
	}
	public void setCouponList(List<CouponInfo> couponList) {
		this.couponList = couponList;
	}

}
