package com.talvatia.pay.a8device.deviceinfo;

import android.os.RemoteException;

import com.peldarex.deviceservice.aidl.deviceinfo.IDeviceInfo;
import com.peldarex.deviceservice.aidl.deviceinfo.TusnData;

/**
 * Calls are synchronous on the caller's thread. A RemoteException is only printed and the call
 * gives null.
 */
public class DeviceInfoHelper {

    IDeviceInfo deviceInfo;

    public DeviceInfoHelper(IDeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    /**
     * The terminal's TUSN and the MAC the service computes over data (mode 0 as used here).
     */
    public TusnData getTUSN(int mode, byte[] data) {
        try {
            return deviceInfo.getTUSN(mode, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }
}
