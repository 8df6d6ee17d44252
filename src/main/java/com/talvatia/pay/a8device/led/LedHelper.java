/*
 * Switches an LED on or off by index through ILed on the caller's thread; a RemoteException is
 * printed and swallowed, so callers never see a failure.
 */
package com.talvatia.pay.a8device.led;

import android.os.RemoteException;

import com.peldarex.deviceservice.aidl.led.ILed;

public class LedHelper {

    ILed led;

    public LedHelper(ILed led) {
        this.led = led;
    }

    public void turnOn(int led_index){
        try {
            led.turnOn(led_index);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void turnOff(int led_index){
        try {
            led.turnOff(led_index);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
