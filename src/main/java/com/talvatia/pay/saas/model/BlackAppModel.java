package com.talvatia.pay.saas.model;

import java.io.Serializable;

/**
 * An app the merchant does not allow on the device (process blacklist of the shop data).
 */
public class BlackAppModel implements Serializable {

    /**
     * 应用名称
     */
    private String appName;

    /**
     * 包名
     */
    private String packageName;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

}
