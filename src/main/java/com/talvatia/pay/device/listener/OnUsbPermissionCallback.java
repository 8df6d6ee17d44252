/*
 * Reports whether USB permission was granted for the given device.
 */
package com.talvatia.pay.device.listener;

import android.hardware.usb.UsbDevice;

public interface OnUsbPermissionCallback {
    void onUsbPermissionEvent(UsbDevice usbDevice, boolean isGranted);
}
