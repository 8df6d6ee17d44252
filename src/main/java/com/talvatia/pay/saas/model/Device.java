/*
 * Holds a device's IP address and serial string in public mutable fields.
 */
package com.talvatia.pay.saas.model;

public class Device {
    public String ip;
    public String serial;

    public Device(String ip, String serial) {
        this.ip = ip;
        this.serial = serial;
    }
}
