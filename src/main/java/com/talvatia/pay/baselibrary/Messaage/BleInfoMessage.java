/*
 * BaseMessage preset to the BLE_CONNECT code that carries a device name, a MAC string and an isEsc
 * flag.
 */
package com.talvatia.pay.baselibrary.Messaage;

public class BleInfoMessage extends BaseMessage
{
    public String deviceName="";
    public String mac="";
    public boolean isEsc=true;
    public BleInfoMessage()
    {
        this.what=MessageType.BLE_CONNECT;
    }
}
