/*
 * Keeps the print state of an order keyed by tableId: the last printed goods list as JSON, plus
 * the order and offline versions. getId returns tableId, which OrderPrintModel_ declares as the id
 * property. getLastGoodsListJson replaces null with an empty string, so callers and the cursor
 * never get null from it.
 */
package com.talvatia.pay.saas.model;

public class OrderPrintModel extends DBBaseModel {
	//关联订单table
	private long tableId;
	
	//本单操作ID
	private String actionId;
	
	//上次打印的菜品列表
	private String lastGoodsListJson;

	//最后版本号
	private long orderVersion;

	private long offlineVersion;
	
	public OrderPrintModel() {
		lastGoodsListJson = "";
	}

	/**
	 * Leaves tableId and offlineVersion at 0, and keeps a null lastGoodsListJson until the getter
	 * replaces it.
	 */
	public OrderPrintModel(String actionId, String lastGoodsListJson, long orderVersion) {
		this.actionId = actionId;
		this.lastGoodsListJson = lastGoodsListJson;
		this.orderVersion = orderVersion;
	}

	/**
	 * Also records the offline version the snapshot was taken at.
	 */
	public OrderPrintModel(String actionId, String lastGoodsListJson, long orderVersion, long offlineVersion) {
		this(actionId, lastGoodsListJson, orderVersion);
		this.offlineVersion = offlineVersion;
	}

	@Override
	public long getId() {
		return tableId;
	}

	public long getTableId() {
		return tableId;
	}

	public void setTableId(long tableId) {
		this.tableId = tableId;
	}

	public String getActionId() {
		return actionId;
	}

	public void setActionId(String actionId) {
		this.actionId = actionId;
	}

	public String getLastGoodsListJson() {
		// The empty string is also stored back, so a later put writes it.
		if (lastGoodsListJson == null) {
			lastGoodsListJson = "";
		}
		return lastGoodsListJson;
	}

	public void setLastGoodsListJson(String lastGoodsListJson) {
		this.lastGoodsListJson = lastGoodsListJson;
	}

	public long getOrderVersion() {
		return orderVersion;
	}

	public void setOrderVersion(long orderVersion) {
		this.orderVersion = orderVersion;
	}

	public long getOfflineVersion() {
		return offlineVersion;
	}

	public void setOfflineVersion(long offlineVersion) {
		this.offlineVersion = offlineVersion;
	}
}
