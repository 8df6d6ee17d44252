/*
 * Holds a merchant's points rules as a serializable bean of plain fields with getters and setters,
 * and it has no logic of its own, so how the amounts and limits combine is decided wherever the
 * object is read. The amount fields are primitive longs that read as 0 when never set, so an unset
 * value cannot be told apart from a real zero. The string and list fields start as null.
 */
package com.talvatia.saas.order.client.data.config;

import java.io.Serializable;
import java.util.List;

/**
 * 积分规则
 *
 */
public class IntegralRuleData implements Serializable {

	/**
	 * Fixed serial version, so instances serialized earlier can still be read after compatible
	 * edits to the class; changing this number makes such older data fail to deserialize.
	 */
	private static final long serialVersionUID = 2356618410697543169L;
		
	/**
	 * 几元抵押金
	 */
	private long decutRuleAmt;
	/**
	 * 抵扣消费规则-抵扣积分规则
	 * 几元抵押金
	 */
	private long deductRuleItg;
	
	/**
	 * 使用积分限制-类型
	 * AMOUNT：金额
	 * PERCENTAGE：百分比
	 * 
	 */
	private String maxLimitType;
	//使用积分限制-金额
	private long maxUseItg;
	//使用积分限制 -百分比
	private long itgMaxCutPer;

	//抵扣规则-剔除进行打折的(限折扣)商品
	private String cutOutFlag;
	//抵扣规则-最低使用积分
	private long itgStartAmt;
	
	/**
	 * Kept as a plain string, and nothing here checks its value against a fixed set; it is null
	 * until set.
	 */
	private String limitGoodsDecut;
	/**
	 * The setter stores the list reference it is given and the getter returns that same reference,
	 * so a caller's later changes to the list are seen through this object, and the reverse also
	 * holds; it is null until set.
	 */
	private List<Long> pointDecutGoodsList;

	public long getDeductRuleItg() {
		return deductRuleItg;
	}

	public void setDeductRuleItg(long deductRuleItg) {
		this.deductRuleItg = deductRuleItg;
	}

	public long getDecutRuleAmt() {
		return decutRuleAmt;
	}

	public void setDecutRuleAmt(long decutRuleAmt) {
		this.decutRuleAmt = decutRuleAmt;
	}

	public String getMaxLimitType() {
		return maxLimitType;
	}

	public void setMaxLimitType(String maxLimitType) {
		this.maxLimitType = maxLimitType;
	}

	public long getMaxUseItg() {
		return maxUseItg;
	}

	public void setMaxUseItg(long maxUseItg) {
		this.maxUseItg = maxUseItg;
	}

	public long getItgMaxCutPer() {
		return itgMaxCutPer;
	}

	public void setItgMaxCutPer(long itgMaxCutPer) {
		this.itgMaxCutPer = itgMaxCutPer;
	}

	public String getCutOutFlag() {
		return cutOutFlag;
	}

	public void setCutOutFlag(String cutOutFlag) {
		this.cutOutFlag = cutOutFlag;
	}

	public long getItgStartAmt() {
		return itgStartAmt;
	}

	public void setItgStartAmt(long itgStartAmt) {
		this.itgStartAmt = itgStartAmt;
	}

	public String getLimitGoodsDecut() {
		return limitGoodsDecut;
	}

	public void setLimitGoodsDecut(String limitGoodsDecut) {
		this.limitGoodsDecut = limitGoodsDecut;
	}

	public List<Long> getPointDecutGoodsList() {
		return pointDecutGoodsList;
	}

	public void setPointDecutGoodsList(List<Long> pointDecutGoodsList) {
		this.pointDecutGoodsList = pointDecutGoodsList;
	}
}
