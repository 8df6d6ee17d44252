/*
 * Data holder with two public string fields, name and content, and no methods.
 */
package com.talvatia.pay.saas.model;

public class PayModel extends BaseModel {
    public String name;
    public String content;
}
