/*
 * Reports a device account binding under MessageType.DEVICE_BIND_SUCCESS, optionally with the
 * account type and value.
 */
package com.talvatia.pay.saas.message;

import com.talvatia.pay.baselibrary.Messaage.BaseMessage;
import com.talvatia.pay.baselibrary.Messaage.MessageType;

public class DeviceBindMessage extends BaseMessage {
    public DeviceBindMessage(){
        what = MessageType.DEVICE_BIND_SUCCESS;
    }
    //设备账号类型 如销售员
    public String  deviceType;
    //设备账号值
    public String  deviceValue;
    public DeviceBindMessage(String deviceType, String deviceValue){
        // Chains to the no-arg constructor so the message code is set in one place.
        this();
        this.deviceType = deviceType;
        this.deviceValue = deviceValue;
    }
}
