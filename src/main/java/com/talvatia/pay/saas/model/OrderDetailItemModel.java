/*
 * Carries one name/content row for on-screen display, with an optional key and per-row margin,
 * colour and font-size settings, as a PriceModel subtype whose getType always returns 4.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.db.R;

/**
 * 信息展示 key和value 模式
 */
public class OrderDetailItemModel extends PriceModel{
    private String value = null;
    private String key = null;
    /**
     * The styling fields are public and can be changed directly; every constructor except the
     * four-argument one leaves them at these defaults.
     */
    public int topMargin = 0;  //上方置顶间隔
    public int titleColor = R.color.color_333;  //标题颜色
    public int contentColor = R.color.color_333;  //内容颜色
    public int titleSize = 14;  //标题字体大小
    public int contentSize = 14;  //内容字体大小

    private String name;
    private String content;

    @Override
    public int getType() {
        return 4;
    }

    public OrderDetailItemModel() {

    }

    public OrderDetailItemModel(String name, String content) {
        this.name = name;
        this.content = content;
    }
    /**
     * This is the only constructor that overrides the colours; topMargin and both sizes keep their
     * defaults.
     */
    public OrderDetailItemModel(String name, String content,int titleColor,int contentColor) {
        this.name = name;
        this.content = content;
        this.titleColor=titleColor;
        this.contentColor=contentColor;
    }
    /**
     * The key comes first, so the three-string form is (key, name, content), while the two-string
     * form is (name, content).
     */
    public OrderDetailItemModel(String key,String name, String content) {
        this.name = name;
        this.content = content;
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
