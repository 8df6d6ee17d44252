/*
 * Public-field holder for one invoice type; every value, the rate included, is a string.
 */
package com.talvatia.pay.saas.model;

/**
 * function: 发票类别对应的Model
 */
public class InvoinceTypeModel {

    public String invoiceTypeName;
    public String invoiceRate;
    public String invoiceFySpbm;
}
