/*
 * Stores device addresses in local key-value storage under keys prefixed "device_"; e.g.
 * setDevice("printer", v) writes the key "device_printer". cashierDeviceIp is held only in this
 * object and is not written to storage here.
 */
package com.talvatia.pay.saas.config.model;

import com.talvatia.pay.baselibrary.util.SPUtil;

public class DeviceConfig extends BaseConfig {

    public static final String DEVICE_PREFIX = "device_";

    /***************设备(拓展)地址****************************/
    //按设备键读取本地存储
    public String getDevice(String key) {
        // null is passed as the default for a missing key.
        return SPUtil.INSTANCE.getString(DEVICE_PREFIX + key, null);
    }
    //保存到本地存储
    public void setDevice(String key, String domain) {
        SPUtil.INSTANCE.put(DEVICE_PREFIX + key, domain);
    }
    //从本地存储删除
    public void deleteDevice(String key) {
        SPUtil.INSTANCE.delete(DEVICE_PREFIX + key);
    }

    private String cashierDeviceIp;
    //收银订单发送的设备
    public String getCashierDeviceIp() {
        return cashierDeviceIp;
    }
    public void setCashierDeviceIp(String cashierDeviceIp) {
        this.cashierDeviceIp = cashierDeviceIp;
    }
}
