/*
 * Serializable holder for one customer label's name and value.
 */
package com.talvatia.pay.saas.model;

import java.io.Serializable;

public class CustomerLabelModel implements Serializable {

    /**
     * 标签名
     */
    public String labelName;
    /**
     * 标签值
     */
    public String labelValue;

}
