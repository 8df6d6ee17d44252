/*
 * Holds one language's texts for a spec group name and a spec detail name, keyed by temporary spec
 * and detail ids and a language code; it exposes getters only, with no setters or constructor.
 */
package com.talvatia.pay.saas.model;

/**
 * 多语言的规格信息，单独存table
 */
public class ProductSpecLangInfo {
    private long specTempId;//规格临时id
    private long detailTempId;//详情临时id
    //主语言：zh-简体中文 en-美式英语 zh-tw-繁体中文
    //子语言：zh-tw-繁体中文 zhtw-繁体中文
    //详细语言：zh-hk_pinyin-广东话拼音 zh-hk_stroke-广东话笔画 zh-hk-广东话原文
    private String lang;
    // 规格组的多语言
    private String specName;
    // 规格描述的多语言
    private String detailName;

    public long getSpecTempId() {
        return specTempId;
    }

    public long getDetailTempId() {
        return detailTempId;
    }

    public String getLang() {
        return lang;
    }

    public String getSpecName() {
        return specName;
    }

    public String getDetailName() {
        return detailName;
    }
}
