/*
 * State labels kept in a device setting's itemValue, which SystemConfigHelp compares against to
 * decide whether a device is on or added.
 */
package com.talvatia.pay.device.constants;

public interface DeviceStateType {
    public static final String DEVICE_USEABLE = "";
    public static final String DEVICE_USEABLE_FORBID = "";
    public static final String DEVICE_ADD_OFF = "已添加（离线）";
    public static final String DEVICE_ADD_ON = "";
    public static final String DEVICE_NO = "";
}
