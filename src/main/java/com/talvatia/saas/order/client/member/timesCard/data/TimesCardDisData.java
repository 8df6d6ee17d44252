/*
 * Serializable result of the times-card discount. It holds the goods and coupon amount totals, the
 * usable and unusable cards as TimesCardDisDetailData, and per-card usage as CardsGoodsTimes. No
 * field has an initializer, so the amounts start at 0 and all three lists at null.
 */
package com.talvatia.saas.order.client.member.timesCard.data;

import java.io.Serializable;
import java.util.List;

public class TimesCardDisData implements Serializable {

	private static final long serialVersionUID = 7910223197252104979L;
	
	//次卡优惠商品金额
   private long timesCardDisGoodsAmt;
   //次卡优惠券金额
   private long timesCardCouponAmt;
   //次卡使用列表
   private List<TimesCardDisDetailData> timesCardList;
   //不可使用次卡列表
   private List<TimesCardDisDetailData> disableTimesCardList;
    /**
    * 次卡商品次数列表
    */
   private List<CardsGoodsTimes> cardGoodsJsonList;
    public long getTimesCardDisGoodsAmt() {
		return timesCardDisGoodsAmt;
	}
	public void setTimesCardDisGoodsAmt(long timesCardDisGoodsAmt) {
		this.timesCardDisGoodsAmt = timesCardDisGoodsAmt;
	}
	public long getTimesCardCouponAmt() {
		return timesCardCouponAmt;
	}
	public void setTimesCardCouponAmt(long timesCardCouponAmt) {
		this.timesCardCouponAmt = timesCardCouponAmt;
	}
	public List<TimesCardDisDetailData> getTimesCardList() {
		return timesCardList;
	}
	public void setTimesCardList(List<TimesCardDisDetailData> timesCardList) {
		this.timesCardList = timesCardList;
	}
	/**
	 * Uses the same detail type as getTimesCardList, so both lists carry the same per-card fields.
	 */
	public List<TimesCardDisDetailData> getDisableTimesCardList() {
		return disableTimesCardList;
	}
	public void setDisableTimesCardList(List<TimesCardDisDetailData> disableTimesCardList) {
		this.disableTimesCardList = disableTimesCardList;
	}
	/**
	 * Returns the stored list itself, or null if it was never set.
	 */
	public List<CardsGoodsTimes> getCardGoodsJsonList() {
		return cardGoodsJsonList;
	}
	public void setCardGoodsJsonList(List<CardsGoodsTimes> cardGoodsJsonList) {
		this.cardGoodsJsonList = cardGoodsJsonList;
	}
    

}
