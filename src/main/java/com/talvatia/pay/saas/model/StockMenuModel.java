/*
 * Lists the stock menu entries, each with a localized name, a permission key string and an icon
 * resource. getList builds one shared list in declaration order on its first call and returns that
 * same mutable list afterwards.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.R;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;

public enum StockMenuModel {
    /**
     * Names are resolved through I18nUtils once, when the enum class initializes, so a later
     * language change does not update them. STOCK_CHECK and MULTI_CHECK share one permission key.
     */
    STOCK_CHECK(I18nUtils.getString(R.string.pan_dian), "501103", R.mipmap.icon_check_stock),
    MULTI_CHECK(I18nUtils.getString(R.string.duo_ren_pan_dian), "501103", R.mipmap.icon_more_check),
    STOCK_STRAP(I18nUtils.getString(R.string.function_scrap), "501110", R.mipmap.icon_strap_stock),
    STOCK_IN(I18nUtils.getString(R.string.jin_huo), "501105", R.mipmap.icon_stock_menu_in),
    ORDER_PRODUCT(I18nUtils.getString(R.string.ding_huo), "501124", R.mipmap.icon_book_product),
    SHFIT_PRODUCT(I18nUtils.getString(R.string.diao_huo), "501106", R.mipmap.icon_shift_stock),
    RETURN_PRODUCT(I18nUtils.getString(R.string.product_back), "501107", R.mipmap.icon_return_stock),
    STOCK_MANAGE(I18nUtils.getString(R.string.title_logistics_manage), "501108", R.mipmap.icon_stock_manage);

    private String permissionKey;
    private String name;//名称
    private int imgResId;//图标
    private static List<StockMenuModel> list;//全部菜单集合

    StockMenuModel(String name, String permissionKey, int imgResId) {
        this.name = name;
        this.permissionKey = permissionKey;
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
     * Built lazily, so the list is created only on the first call and each caller receives the
     * same instance.
     */
    public static List<StockMenuModel> getList() {
        if (list == null) {
            list = new ArrayList<>();
            list.add(STOCK_CHECK);
            list.add(MULTI_CHECK);
            list.add(STOCK_STRAP);
            list.add(STOCK_IN);
            list.add(ORDER_PRODUCT);
            list.add(SHFIT_PRODUCT);
            list.add(RETURN_PRODUCT);
            list.add(STOCK_MANAGE);

        }
        return list;
    }

}
