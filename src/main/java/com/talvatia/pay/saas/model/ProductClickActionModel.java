/*
 * Pairs a display text with an action id; both fields are public and set in the constructor.
 */
package com.talvatia.pay.saas.model;

public class ProductClickActionModel {
    public String text;
    public String actionId;

    public ProductClickActionModel(String text, String actionId) {
        this.text = text;
        this.actionId = actionId;
    }
}
