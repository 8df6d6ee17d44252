/*
 * Holds one key-value setting of the tablet, filled through setters; the value is plain text
 * whatever setting it holds, so readers must parse it themselves.
 */
package com.talvatia.pay.saas.model;

import java.io.Serializable;

/**
 * A setting of the billiards table tablet (key and value).
 */
public class TabletConfigModel implements Serializable {

    /**
     * Identifies which setting this row holds.
     */
    private String configKey;

    private String configValue;

    private String configName;

    public String getConfigKey() {
        return configKey;
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }

    /**
     * Returned as stored text with no parsing or default.
     */
    public String getConfigValue() {
        return configValue;
    }

    public void setConfigValue(String configValue) {
        this.configValue = configValue;
    }

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

}
