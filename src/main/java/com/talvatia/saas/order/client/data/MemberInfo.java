/*
 * Holds one member's account snapshot: point totals, stored and trade balances, level, phone,
 * total spending, birthday, times-card and coupon lists, and several string flags for member
 * features and payment options. It is a plain serializable holder. Every getter returns the field
 * as stored and no value is computed from another, so callers must keep related fields, such as
 * the disabled coupon list and its count, consistent themselves.
 */
package com.talvatia.saas.order.client.data;

import com.talvatia.saas.order.client.member.coupon.data.UserCouponInfo;
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardInfo;

import java.io.Serializable;
import java.util.List;

public class MemberInfo implements Serializable{
	private static final long serialVersionUID = 55416099624356263L;
	
	
	/** 期卡列表 **/
	private List<TimesCardInfo> userTimesCardList;
	/** 用户总积分 **/
	private long userTotalPoint;
	/** 积分 **/
	private long totalPoint;
	/** 会员余额 100:1/分 **/
	private long balance;
	/** 交易余额 100:1/分 **/
	private long trdBalance;
	/** 会员等级 1/2/3**/
	private int memberLevel = 1;
	/** 手机号 **/
	private String memberPhone = "";
	/** 消费总额 **/
	private long totalDealSum;
	/** 会员优惠金额 **/
	private long levelDisAmt;
	/** 生日 **/
	private String userBirth;
	/**  优惠券列表 **/
	private List<UserCouponInfo> userCouponList;
	/**  无效优惠券 **/
	private List<UserCouponInfo> disableCouponList;
	/**  无效优惠券总数 **/
	private int disableCouponSum = 0;
	/**  会员活动 **/
	private String memberFlag;
	/**  余额优惠券 **/
	private String balanceCouponFlag;
	/**  是否启用银联支付 **/
	private String unionPayFlag;
	/**  是否启用充值支付（OK会员要使用） **/
	private String rechargePayFlag;
	
	
	/**
	 * Returns the stored list reference itself, which is null until the setter is called; the same
	 * holds for both coupon lists.
	 */
	public List<TimesCardInfo> getUserTimesCardList() {
		return userTimesCardList;
	}
	public void setUserTimesCardList(List<TimesCardInfo> userTimesCardList) {
		this.userTimesCardList = userTimesCardList;
	}
	/**
	 * userTotalPoint and totalPoint are two separately stored values; neither setter updates the
	 * other.
	 */
	public long getUserTotalPoint() {
		return userTotalPoint;
	}
	public void setUserTotalPoint(long userTotalPoint) {
		this.userTotalPoint = userTotalPoint;
	}
	public long getTotalPoint() {
		return totalPoint;
	}
	public void setTotalPoint(long totalPoint) {
		this.totalPoint = totalPoint;
	}
	public long getBalance() {
		return balance;
	}
	public void setBalance(long balance) {
		this.balance = balance;
	}
	public long getTrdBalance() {
		return trdBalance;
	}
	public void setTrdBalance(long trdBalance) {
		this.trdBalance = trdBalance;
	}
	/**
	 * Defaults to 1 when no level has been set; the setter accepts any int and does not check it
	 * against the levels in the field comment.
	 */
	public int getMemberLevel() {
		return memberLevel;
	}
	public void setMemberLevel(int memberLevel) {
		this.memberLevel = memberLevel;
	}
	/**
	 * Starts as an empty string rather than null. The other string fields here (birthday and the
	 * four flags) are null until set.
	 */
	public String getMemberPhone() {
		return memberPhone;
	}
	public void setMemberPhone(String memberPhone) {
		this.memberPhone = memberPhone;
	}
	public long getTotalDealSum() {
		return totalDealSum;
	}
	public void setTotalDealSum(long totalDealSum) {
		this.totalDealSum = totalDealSum;
	}
	public long getLevelDisAmt() {
		return levelDisAmt;
	}
	public void setLevelDisAmt(long levelDisAmt) {
		this.levelDisAmt = levelDisAmt;
	}
	public String getUserBirth() {
		return userBirth;
	}
	public void setUserBirth(String userBirth) {
		this.userBirth = userBirth;
	}
	public List<UserCouponInfo> getUserCouponList() {
		return userCouponList;
	}
	public void setUserCouponList(List<UserCouponInfo> userCouponList) {
		this.userCouponList = userCouponList;
	}
	public List<UserCouponInfo> getDisableCouponList() {
		return disableCouponList;
	}
	public void setDisableCouponList(List<UserCouponInfo> disableCouponList) {
		this.disableCouponList = disableCouponList;
	}
	/**
	 * Kept apart from disableCouponList and never taken from its size. It stays 0 until
	 * setDisableCouponSum is called, even after a list has been set.
	 */
	public int getDisableCouponSum() {
		return disableCouponSum;
	}
	public void setDisableCouponSum(int disableCouponSum) {
		this.disableCouponSum = disableCouponSum;
	}
	public String getMemberFlag() {
		return memberFlag;
	}
	public void setMemberFlag(String memberFlag) {
		this.memberFlag = memberFlag;
	}
	public String getBalanceCouponFlag() {
		return balanceCouponFlag;
	}
	public void setBalanceCouponFlag(String balanceCouponFlag) {
		this.balanceCouponFlag = balanceCouponFlag;
	}
	/**
	 * This flag is independent of the unionPayFlag in OrderDisPayData; nothing here copies one to
	 * the other.
	 */
	public String getUnionPayFlag() {
		return unionPayFlag;
	}
	public void setUnionPayFlag(String unionPayFlag) {
		this.unionPayFlag = unionPayFlag;
	}
	public String getRechargePayFlag() {
		return rechargePayFlag;
	}
	public void setRechargePayFlag(String rechargePayFlag) {
		this.rechargePayFlag = rechargePayFlag;
	}
	
}
