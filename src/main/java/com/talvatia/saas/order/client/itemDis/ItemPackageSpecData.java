/*
 * Serializable holder for one spec choice of a packaged goods item, with its name, detail
 * description and extra price, all read and written through plain accessors; ItemPackageDetailData
 * keeps a list of these.
 */
package com.talvatia.saas.order.client.itemDis;

import java.io.Serializable;

/**
 * @Description: 商品套餐规格信息
 */
public class ItemPackageSpecData implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 规格名称
	 */
	private String specName;
	/**
	 * 规格明细描述
	 */
	private String specDetailDesc;
	/**
	 * 额外价格
	 */
	private long detailExtraPrice;

	public String getSpecName() {
		return specName;
	}

	public void setSpecName(String specName) {
		this.specName = specName;
	}

	public String getSpecDetailDesc() {
		return specDetailDesc;
	}

	public void setSpecDetailDesc(String specDetailDesc) {
		this.specDetailDesc = specDetailDesc;
	}

	/**
	 * The extra price is a long, the same type as the price fields in ItemPackageDetailData.
	 */
	public long getDetailExtraPrice() {
		return detailExtraPrice;
	}

	public void setDetailExtraPrice(long detailExtraPrice) {
		this.detailExtraPrice = detailExtraPrice;
	}

}
