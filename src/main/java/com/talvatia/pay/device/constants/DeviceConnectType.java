package com.talvatia.pay.device.constants;

/**
 * How a device is reached: built into the terminal, over USB, over Bluetooth, or over the network.
 */
public enum DeviceConnectType {
    IN_DEVICE,
    USB,
    BLE_DEVICE,
    NETWORK
}
