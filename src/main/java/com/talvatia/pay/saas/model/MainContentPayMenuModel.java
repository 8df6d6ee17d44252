/*
 * A key/value menu entry for a pay option that adds a payment id and a background colour; the
 * shorter constructor leaves bgColor at 0.
 */
package com.talvatia.pay.saas.model;

public class MainContentPayMenuModel extends KeyValueModel {

    public int bgColor;
    public String payid;

    public MainContentPayMenuModel(String payid, String key, Object value) {
        super(key, value);
        this.payid = payid;
    }

    public MainContentPayMenuModel(String payid, String key, Object value, int bgColor) {
        super(key, value);
        this.payid = payid;
        this.bgColor = bgColor;
    }
}
