/*
 * Keeps an advertisement on/off flag and an integer switch time in memory for a BaseConfig
 * subclass; the overridden load and save hooks do nothing, so values change only through the
 * setters.
 */
package com.talvatia.pay.saas.config.model;

public class ExtraSetConfig extends BaseConfig {
    private boolean enableAd;
    private int adSwitchTime;

    public boolean isEnableAd() {
        return enableAd;
    }

    public void setEnableAd(boolean enableAd) {
        this.enableAd = enableAd;
    }

    public int getAdSwitchTime() {
        return adSwitchTime;
    }

    public void setAdSwitchTime(int adSwitchTime) {
        this.adSwitchTime = adSwitchTime;
    }

    @Override
    protected void loadConfig() {

    }

    @Override
    protected void saveCofnig() {

    }
}
