/*
 * Lists the stock-check menu entries, each with a display name, a permission key and an icon, and
 * hands them out as a cached list in declaration order.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 盘点菜单
 */
public enum MultiStockMenuModel {
    //预盘点
    PRE_CHECK(I18nUtils.getString(R.string.yu_pan_dian),"501103", R.mipmap.ic_pre_check),
    //高级盘点
    PRO_CHECK(I18nUtils.getString(R.string.gao_ji_pan_dian), "501103", R.mipmap.ic_pro_check),
    //高级盘点审核
    PRO_CHECK_AUDIT(I18nUtils.getString(R.string.gao_ji_pan_dian_shen_he),"501110",R.mipmap.ic_pro_check_audit),
    ;

    //名称
    private String menuName;
    //权限key
    private String permissionKey;
    //image
    private int imgResId;

    /**
     * Names are looked up once, when the enum class initializes, so a later language switch does
     * not change them.
     */
    MultiStockMenuModel(String menuName, String permissionKey, int imgResId) {
        this.menuName = menuName;
        this.permissionKey = permissionKey;
        this.imgResId = imgResId;
    }

    /**
     * PRE_CHECK and PRO_CHECK return the same key, so one permission gates both.
     */
    public String getPermissionKey() {
        return permissionKey;
    }

    public String getMenuName() {
        return menuName;
    }

    public int getImgResId() {
        return imgResId;
    }

    private static List<MultiStockMenuModel> list;

    /**
     * Built on the first call and then reused; every caller gets the same mutable list, so changes
     * one caller makes are seen by the rest.
     */
    public static List<MultiStockMenuModel> getList() {
        if (list == null) {
            list = new ArrayList<>();
            list.add(PRE_CHECK);
            list.add(PRO_CHECK);
            list.add(PRO_CHECK_AUDIT);
        }
        return list;
    }

}
