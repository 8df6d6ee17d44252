package com.talvatia.pay.device.utils;

import android.hardware.usb.UsbDevice;

/**
 * USB device identity helpers.
 */
public class DeviceUtils {

    /**
     * Identifies a USB device model across scans and replugs by vendor id and product id, e.g.
     * "1155_22339". A null device gives "".
     */
    public static String getDeviceUUID(UsbDevice usbDevice) {
        if (usbDevice == null) {
            return "";
        }
        return usbDevice.getVendorId() + "_" + usbDevice.getProductId();
    }
}
