/*
 * Menu entries, each holding a translated label, a permission key and an icon resource. Labels are
 * resolved through I18nUtils once, when the enum class initializes, so they keep the language that
 * was active at that moment. getList returns all six entries in declaration order.
 */
package com.talvatia.pay.saas;

import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public enum DCBMenuModel {

    /**
     * RESERVE, ADD_MEMBER and SEAR_DESK carry an empty permission key, and RESERVE reuses the wine
     * icon.
     */
    ORDER_LIST(I18nUtils.getString(com.talvatia.pay.ui.R.string.od_order_list), "501102", com.talvatia.pay.order.phone.R.mipmap.icon_order_list),
    STORE_WINE(I18nUtils.getString(com.talvatia.pay.ui.R.string.shift_wine_cupboard), "501602", com.talvatia.pay.order.phone.R.mipmap.icon_wine),
    RESERVE(I18nUtils.getString(R.string.yu_ding_guan_li), "", com.talvatia.pay.order.phone.R.mipmap.icon_wine),
    QUICK_PAY(I18nUtils.getString(R.string.kuai_su_xia_dan), "501146", com.talvatia.pay.order.phone.R.mipmap.icon_func_quick_pay),
    ADD_MEMBER(I18nUtils.getString(com.talvatia.pay.ui.R.string.cha_xun_hui_yuan), "", R.mipmap.icon_add_member),
    SEAR_DESK(I18nUtils.getString(R.string.an_cai_zhao_zhuo), "",R.mipmap.ic_search_desk);


    private String permissionKey;
    private String name;
    private int imgResId;
    private static List<DCBMenuModel> list;

    DCBMenuModel(String name, String key, int imgResId) {
        this.name = name;
        this.permissionKey = key;
        this.imgResId = imgResId;
    }

    public String getPermissionKey() {
        return permissionKey;
    }

    public String getName() {
        return name;
    }

    public int getImgResId() {
        return imgResId;
    }


    /**
     * Built lazily on the first call without synchronization; every call returns the same mutable
     * list, so a caller's change to it is seen by all later callers.
     */
    public static List<DCBMenuModel> getList() {
        if (list == null) {
            list = new ArrayList<>();
            list.add(ORDER_LIST);
            list.add(STORE_WINE);
            list.add(RESERVE);
            list.add(QUICK_PAY);
            list.add(ADD_MEMBER);
            list.add(SEAR_DESK);
        }
        return list;
    }
}
