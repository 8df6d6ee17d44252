/*
 * Holds one mutable URL string, which stays null until its setter is called.
 */
package com.talvatia.pay.http;

public class FyHttpConfig {
    private String checkUrl = null;

    public String getCheckUrl() {
        return checkUrl;
    }

    public void setCheckUrl(String checkUrl) {
        this.checkUrl = checkUrl;
    }
}
