/*
 * Serializable holder for one goods line inside a package on an order. It carries the goods
 * identity, name, sale price, summed spec extra price, quantities, unit, the package-level extra
 * price and copies, plus a list of spec entries held as ItemPackageSpecData. It has no logic, and
 * every field is read and written through plain getters and setters.
 */
package com.talvatia.saas.order.client.itemDis;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 套餐详情
 */
public class ItemPackageDetailData implements Serializable {
	/**
	 * The fixed serial version keeps serialized instances readable across builds as long as the
	 * field set stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 收费商品订单详情的项次 -关联用
	 */
	private long orderNo;
	/**
	 * 商品ID
	 */
	private long goodsId;
	/**
	 * 商品名称
	 */
	private String goodsName;
	/**
	 * 销售价格
	 */
	private long goodsPrice;
	/**
	 * 档口规格额外价格，所有规格加起来的总和,无则为0
	 */
	private long specExtraPrice;
	/**
	 * 销售份数
	 */
	private double goodsNumber;
	/**
	 * 套餐份数
	 */
	private double packageNumber;
	/**
	 * 档口规格介绍
	 */
	private String specDescList;
	/**
	 * 商品销售单位
	 */
	private String goodsUnit;
	/**
	 * 套餐商品额外价格
	 */
	private long pkgGoodsExtraPrice;
	/**
	 * 套餐商品份数；一份/两份/三份 小份；中/大
	 * 一份/中份：1份
	 * 两份/大份：2份
	 * 三份：3份
	 * 小份：0.5份
	 *
	 */
	private double pkgGoodsCopies;
	/**
	 * 套餐内不同商品的不同规格列表
	 */
	private List<ItemPackageSpecData> pkgSpecList = new ArrayList<>();

	public long getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(long orderNo) {
		this.orderNo = orderNo;
	}

	public long getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(long goodsId) {
		this.goodsId = goodsId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public long getGoodsPrice() {
		return goodsPrice;
	}

	public void setGoodsPrice(long goodsPrice) {
		this.goodsPrice = goodsPrice;
	}

	public long getSpecExtraPrice() {
		return specExtraPrice;
	}

	public void setSpecExtraPrice(long specExtraPrice) {
		this.specExtraPrice = specExtraPrice;
	}

	/**
	 * Quantities are doubles, so fractional sales counts are stored as given and are not rounded.
	 */
	public double getGoodsNumber() {
		return goodsNumber;
	}

	public void setGoodsNumber(double goodsNumber) {
		this.goodsNumber = goodsNumber;
	}

	public double getPackageNumber() {
		return packageNumber;
	}

	public void setPackageNumber(double packageNumber) {
		this.packageNumber = packageNumber;
	}

	/**
	 * This returns a single String; the structured per-spec entries are kept separately in
	 * pkgSpecList.
	 */
	public String getSpecDescList() {
		return specDescList;
	}

	public void setSpecDescList(String specDescList) {
		this.specDescList = specDescList;
	}

	public String getGoodsUnit() {
		return goodsUnit;
	}

	public void setGoodsUnit(String goodsUnit) {
		this.goodsUnit = goodsUnit;
	}

	public long getPkgGoodsExtraPrice() {
		return pkgGoodsExtraPrice;
	}

	public void setPkgGoodsExtraPrice(long pkgGoodsExtraPrice) {
		this.pkgGoodsExtraPrice = pkgGoodsExtraPrice;
	}

	/**
	 * Copies is a double so the half portion (0.5) from the field comment can be held, and 0.5 is
	 * exactly representable in binary floating point.
	 */
	public double getPkgGoodsCopies() {
		return pkgGoodsCopies;
	}

	public void setPkgGoodsCopies(double pkgGoodsCopies) {
		this.pkgGoodsCopies = pkgGoodsCopies;
	}

	/**
	 * Returns the live list rather than a copy, so a caller that adds specs changes this object;
	 * it starts as an empty ArrayList and stays non-null unless the setter is given null.
	 */
	public List<ItemPackageSpecData> getPkgSpecList() {
		return pkgSpecList;
	}

	/**
	 * Stores the reference as given; passing null makes getPkgSpecList return null.
	 */
	public void setPkgSpecList(List<ItemPackageSpecData> pkgSpecList) {
		this.pkgSpecList = pkgSpecList;
	}
}
