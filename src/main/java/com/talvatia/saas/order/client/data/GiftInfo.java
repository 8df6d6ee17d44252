package com.talvatia.saas.order.client.data;

import java.io.Serializable;

/**
 * Gift chosen by a buy-gift promotion. giftGoodId stays 0 when no gift applies.
 */
public class GiftInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 赠品商品ID **/
	private long giftGoodId;
	/** 赠品数量 **/
	private double giftNum;
	/** 促销ID **/
	private long promotionId;

	public long getGiftGoodId() {
		return giftGoodId;
	}
	public void setGiftGoodId(long giftGoodId) {
		this.giftGoodId = giftGoodId;
	}
	public double getGiftNum() {
		return giftNum;
	}
	public void setGiftNum(double giftNum) {
		this.giftNum = giftNum;
	}
	public long getPromotionId() {
		return promotionId;
	}
	public void setPromotionId(long promotionId) {
		this.promotionId = promotionId;
	}
}
