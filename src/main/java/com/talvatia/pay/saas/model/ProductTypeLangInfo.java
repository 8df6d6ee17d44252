/*
 * Pairs a language code with a product type name in that language; getters only.
 */
package com.talvatia.pay.saas.model;

/**
 * 商品类型多语言信息
 */
public class ProductTypeLangInfo {
    private String lang;//语言
    private String typeName;//多语言的分类名字

    public String getLang() {
        return lang;
    }

    public String getTypeName() {
        return typeName;
    }


}
