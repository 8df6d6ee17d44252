/*
 * Serializable holder of a printer's display name and MAC address, with plain getters and setters
 * and a toString that prints both.
 */
package com.talvatia.pay.device.bean;

import java.io.Serializable;

/**
 * The Bluetooth ticket printer the user bound: its name and MAC address. Stored with
 * DeviceSharePrefUtil.saveObject under BleManager.KEY_BLE_PRINT_MAC.
 */
public class SaveBleModel implements Serializable {

    /**
     * A fixed value makes Java deserialization of a previously serialized instance compare against
     * this number rather than a computed one.
     */
    private static final long serialVersionUID = 1L;

    private String name;
    private String macAddress;

    /**
     * Leaves both fields null until the setters fill them.
     */
    public SaveBleModel() {
    }

    public SaveBleModel(String name, String macAddress) {
        this.name = name;
        this.macAddress = macAddress;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    @Override
    public String toString() {
        return "SaveBleModel{" +
                "name='" + name + '\'' +
                ", macAddress='" + macAddress + '\'' +
                '}';
    }
}
