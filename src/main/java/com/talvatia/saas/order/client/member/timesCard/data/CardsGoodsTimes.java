/*
 * Serializable bean with a card name, five long fields and a list of GoodsTimes, each exposed only
 * through plain getters and setters. TimesCardDisData keeps a list of these, and the list field
 * stays null until set.
 */
package com.talvatia.saas.order.client.member.timesCard.data;

import java.io.Serializable;
import java.util.List;

public class CardsGoodsTimes implements Serializable {

	private static final long serialVersionUID = 6727712743972895949L;

	private String cardName;
	
	//次卡id
	private long c;
	
	//次卡金额
	private long ca;
	
	//次数
	private long t;
	
	//已使用次数
	private long u;
	
	//优惠金额
	private long da;
	
	//商品次数列表
	private List<GoodsTimes> gt;

	public long getT() {
		return t;
	}

	public void setT(long t) {
		this.t = t;
	}

	public long getC() {
		return c;
	}

	public void setC(long c) {
		this.c = c;
	}

	public long getU() {
		return u;
	}

	public void setU(long u) {
		this.u = u;
	}

	public long getDa() {
		return da;
	}

	public void setDa(long da) {
		this.da = da;
	}

	public long getCa() {
		return ca;
	}

	public void setCa(long ca) {
		this.ca = ca;
	}

	/**
	 * Returns the stored list itself, so changes made through it affect this object.
	 */
	public List<GoodsTimes> getGt() {
		return gt;
	}

	public void setGt(List<GoodsTimes> gt) {
		this.gt = gt;
	}

	public String getCardName() {
		return cardName;
	}

	public void setCardName(String cardName) {
		this.cardName = cardName;
	}
	
	
}
