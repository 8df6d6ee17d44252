package com.talvatia.pay.dialog.devicestatus;

/**
 * One row of the device status dialog: an icon, a description, whether the device is connected,
 * and whether the icon blinks (anim 1) or stays (anim 0).
 */
public class DeviceModel {
    private String description;
    private int image;
    private boolean connected;
    private int anim;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public boolean isConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public int getAnim() {
        return anim;
    }

    public void setAnim(int anim) {
        this.anim = anim;
    }
}
