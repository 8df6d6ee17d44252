/*
 * Generic contract for a device action, typed by its config and callback types: open and close it,
 * report availability and connection type, and set config and callback.
 */
package com.talvatia.pay.device.action;

import com.talvatia.pay.device.constants.DeviceConnectType;

/**
 *动作基类
 * 
 * 
 */
public interface BaseAction<Config,Callback> {

	public abstract void open();

	public abstract void close();

	/**
	 * 动作是否可用
	 * 
	 * @return true 可用<br>
	 *         false 不可用
	 */
	public abstract boolean isCanTask();

	public abstract DeviceConnectType getDeviceConnectType();

	public abstract void setActionCallback(Callback actionCallback);

	public Config getConfig();

	public void setConfig(Config config);

}
