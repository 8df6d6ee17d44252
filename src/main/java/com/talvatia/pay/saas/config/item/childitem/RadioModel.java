/*
 * Serializable radio option: text, a key, a typed value, an optional extra value of the same type,
 * and a checked flag that starts false; the four constructors differ only in how many of these
 * they fill.
 */
package com.talvatia.pay.saas.config.item.childitem;

import java.io.Serializable;

public class RadioModel<T> implements Serializable {
    public String text;
    public String key;
    public boolean checked;
    public T value;
    public T extraValue;

    public RadioModel() {
    }

    public RadioModel(String text, String key) {
        this.text = text;
        this.key = key;
    }

    public RadioModel(String text, String key, T value) {
        this.text = text;
        this.key = key;
        this.value = value;
    }

    public RadioModel(String text, String key, T value,T extraValue) {
        this.text = text;
        this.key = key;
        this.value = value;
        this.extraValue = extraValue;
    }
}
