/*
 * Holds one goods item inside a times card, as an entry of TimesCardInfo's relate list: its ids,
 * name, usable count, old and current single prices, a default count and the amount actually paid.
 * It is a plain serializable bean whose boxed fields stay null until set.
 */
package com.talvatia.saas.order.client.member.timesCard.data;

import java.io.Serializable;

public class TimesCardRelateInfo implements Serializable{

	private static final long serialVersionUID = -1921073329166493206L;
	
	private Long goodsId;
	private Long shopGoodsId;
	
	private String goodsName;
	
	private Long usableTimes;
	private Long siglePrice;
	private Long oldSiglePrice;
	/**
	 * Primitive with an explicit 0 start, so a new entry carries zero default times.
	 */
	private long defaultTimes=0;
	/**
	 * Starts at 0, so an entry whose paid price was never set reads as zero, not null.
	 */
	private long realPrice=0;//实际支付价钱
	public Long getGoodsId() {
		return goodsId;
	}
	public void setGoodsId(Long goodsId) {
		this.goodsId = goodsId;
	}
	
	public String getGoodsName() {
		return goodsName;
	}
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	public Long getUsableTimes() {
		return usableTimes;
	}
	public void setUsableTimes(Long usableTimes) {
		this.usableTimes = usableTimes;
	}
	public Long getSiglePrice() {
		return siglePrice;
	}
	public void setSiglePrice(Long siglePrice) {
		this.siglePrice = siglePrice;
	}
	public Long getOldSiglePrice() {
		return oldSiglePrice;
	}
	public void setOldSiglePrice(Long oldSiglePrice) {
		this.oldSiglePrice = oldSiglePrice;
	}
	public long getDefaultTimes() {
		return defaultTimes;
	}
	public void setDefaultTimes(long defaultTimes) {
		this.defaultTimes = defaultTimes;
	}
	public long getRealPrice() {
		return realPrice;
	}
	public void setRealPrice(long realPrice) {
		this.realPrice = realPrice;
	}
	public Long getShopGoodsId() {
		return shopGoodsId;
	}
	public void setShopGoodsId(Long shopGoodsId) {
		this.shopGoodsId = shopGoodsId;
	}
	
}
