/*
 * A plain mutable holder of three values; being Serializable, it can be passed whole as one
 * serialized value, and each field can still be changed through its setter after construction.
 */
package com.talvatia.pay.saas.params;

import java.io.Serializable;

/**
 * What WebActivity opens: the page address, its title and whether the title bar is hidden.
 */
public class WebParams implements Serializable {

    private String url;

    private String title;

    /**
     * This is false unless it is set, and neither constructor sets it, so the title bar shows by
     * default.
     */
    private boolean hideTitleBar = false;

    /**
     * The empty constructor leaves url and title null until they are set.
     */
    public WebParams() {
    }

    public WebParams(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isHideTitleBar() {
        return hideTitleBar;
    }

    public void setHideTitleBar(boolean hideTitleBar) {
        this.hideTitleBar = hideTitleBar;
    }
}
