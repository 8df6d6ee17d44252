/*
 * Serializable option that pairs display text and a key with a typed value and an isCanUse flag;
 * whatever a constructor leaves unset stays null or false.
 */
package com.talvatia.pay.saas.config.item.childitem;

import java.io.Serializable;

public class NetPrintModel<T> implements Serializable {
    public String text;
    public String key;
    public T value;
    public boolean isCanUse;

    public NetPrintModel() {
    }

    public NetPrintModel(String text, String key) {
        this.text = text;
        this.key = key;
    }

    public NetPrintModel(String text, String key, T value) {
        this.text = text;
        this.key = key;
        this.value = value;
    }
}
