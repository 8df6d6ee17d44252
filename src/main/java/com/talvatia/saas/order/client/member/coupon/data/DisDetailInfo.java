/*
 * Records one discounted line of an order: its detail number, how many goods were discounted, the
 * discount amount and whether the goods carry a fixed price. Fields are primitives defaulting to 0
 * and false, and UserCouponInfo gathers these records in its disDetailList.
 */
package com.talvatia.saas.order.client.member.coupon.data;

import java.io.Serializable;

/**
 * 描述：优惠详情实体
 */
public class DisDetailInfo implements Serializable {
	private static final long serialVersionUID = -4930412868888122026L;
	/**
	 * 商品优惠详情序号
	 */
	private long detailNo;
	/**
	 * 优惠商品数
	 */
	private long disGoodsNum;
	/**
	 * 优惠金额
	 */
	private long disAmt;

	/**
	 * 是否是固定价格商品
	 */
	private boolean fixedPriceGoods;


	public boolean isFixedPriceGoods() {
		return fixedPriceGoods;
	}
	public void setFixedPriceGoods(boolean fixedPriceGoods) {
		this.fixedPriceGoods = fixedPriceGoods;
	}
	public long getDetailNo() {
		return detailNo;
	}
	public void setDetailNo(long detailNo) {
		this.detailNo = detailNo;
	}
	public long getDisGoodsNum() {
		return disGoodsNum;
	}
	public void setDisGoodsNum(long disGoodsNum) {
		this.disGoodsNum = disGoodsNum;
	}
	public long getDisAmt() {
		return disAmt;
	}
	public void setDisAmt(long disAmt) {
		this.disAmt = disAmt;
	}
}
