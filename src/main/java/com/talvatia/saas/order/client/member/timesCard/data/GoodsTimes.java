package com.talvatia.saas.order.client.member.timesCard.data;

import java.io.Serializable;

/**
 * Times used per goods on a card; single-letter field names keep the serialized form short, as in
 * CardsGoodsTimes.
 */
public class GoodsTimes implements Serializable {

	private static final long serialVersionUID = 1L;

	//商品id
	private long i;

	//次数
	private long t;

	public long getI() {
		return i;
	}

	public void setI(long i) {
		this.i = i;
	}

	public long getT() {
		return t;
	}

	public void setT(long t) {
		this.t = t;
	}
}
