/*
 * Describes one entry of a settings list: a display name, one of the TYPE_ string constants as its
 * kind, and an optional icon resource id. Instances are plain holders with public fields, and the
 * two constructors differ only in whether an icon id is set.
 */
package com.talvatia.pay.dialog.models;

/**
 *
 * 更多设置 listItem 属性
 **/
public class MoreItemModel {

    /**
     * 餐台选择
     */
    public static final String TYPE_DESK = "TYPE_DESK";
    /**
     * 桌台点单
     */
    public static final String TYPE_TQ_TABLE = "TYPE_TQ_TABLE";
    /**
     * 店铺信息
     */
    public static final String TYPE_SHOP = "TYPE_SHOP";
    /**
     * 设备信息
     */
    public static final String TYPE_DEVICE = "TYPE_DEVICE";
    /**
     * 商品信息
     */
    public static final String TYPE_GOODS = "TYPE_GOODS";
    /**
     * 结算账户
     */
    public static final String TYPE_SETTLEMENT_ACCOUNT = "TYPE_SETTLEMENT_ACCOUNT";
    /**
     * 打印小票设置
     */
    public static final String TYPE_TICKET = "TYPE_TICKET";
    /**
     * 系统提交对账
     */
    public static final String TYPE_ACCOUNT = "TYPE_ACCOUNT";
    /**
     * 桌台基础设置
     */
    public static final String TYPE_TQ_BASIC = "TYPE_TQ_BASIC";
    /**
     * 设备签到
     */
    public static final String TYPE_CHECK_IN = "TYPE_CHECK_IN";
    /**
     * 关于我们
     */
    public static final String TYPE_ABOUT_US = "TYPE_ABOUT_US";
    /**
     * 语言设置页
     */
    public static final String TYPE_LANGUAGE = "TYPE_LANGUAGE";
    /**
     * 设置item文案
     */
    public String name;
    /**
     * item类型
     */
    public String type;

    /**
     * Resource id of the entry's icon. It stays 0 when the two-argument constructor is used.
     */
    public int iconResId;

    /**
     * Leaves iconResId at its default 0.
     */
    public MoreItemModel(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public MoreItemModel(String name, String type, int iconResId) {
        this.name = name;
        this.type = type;
        this.iconResId = iconResId;
    }
}
