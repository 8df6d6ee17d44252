/*
 * Pairs full-order discount parameters with item discount details for a whole-order check. The
 * detail list starts empty and non-null, while fullOrderDisRequireData stays null until set. Both
 * getters return the held list itself.
 */
package com.talvatia.saas.order.client.data.req;

import com.talvatia.saas.order.client.itemDis.ItemDisDetailData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VerifyWholeDiscountReqData implements Serializable {

	/**
	 * Same value as OrderDisReqData. The number is compared per class, so the match has no effect.
	 */
	private static final long serialVersionUID = 5521667099624356263L;

	// 全单优惠参数
	private List<FullOrderDisRequireData> fullOrderDisRequireData;
	// 商品优惠明细
	private List<ItemDisDetailData> detailDataList = new ArrayList<>();

	public List<FullOrderDisRequireData> getFullOrderDisRequireData() {
		return fullOrderDisRequireData;
	}

	public void setFullOrderDisRequireData(List<FullOrderDisRequireData> fullOrderDisRequireData) {
		this.fullOrderDisRequireData = fullOrderDisRequireData;
	}

	public List<ItemDisDetailData> getDetailDataList() {
		return detailDataList;
	}

	public void setDetailDataList(List<ItemDisDetailData> detailDataList) {
		this.detailDataList = detailDataList;
	}
}
