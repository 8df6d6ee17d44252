/*
 * Holds per-order version data keyed by tableId: getId is overridden to return tableId, which
 * OrderOfflineExtModel_ declares as the id property.
 */
package com.talvatia.pay.saas.model;

public class OrderOfflineExtModel extends DBBaseModel {
	//关联订单table
	private long tableId;
	
	//本单操作ID
	private String actionId;

	//最后版本号
	private long orderVersion;

	public OrderOfflineExtModel() {

	}

	/**
	 * Leaves tableId at 0 until setTableId is called or a put writes back the assigned id.
	 */
	public OrderOfflineExtModel(String actionId, long orderVersion) {
		this.actionId = actionId;
		this.orderVersion = orderVersion;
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

	public long getOrderVersion() {
		return orderVersion;
	}

	public void setOrderVersion(long orderVersion) {
		this.orderVersion = orderVersion;
	}
}
