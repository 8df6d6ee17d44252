/*
 * Holds a type and value text pair, both set by the constructor.
 */
package com.talvatia.pay.saas.model;

public class SalesGoodsTopStaticModel {
    public String type;
    public String value;

    public SalesGoodsTopStaticModel(String type, String value) {
        this.type = type;
        this.value = value;
    }
}
