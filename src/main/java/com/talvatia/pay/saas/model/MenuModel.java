/*
 * Lists the function menu entries, each with a display name, a permission key and an icon
 * resource, and builds the menu order for the signed-in user. getList builds the list once from
 * the app flavour flags in LMAppConfig and the business type on the user model. It then caches the
 * list in a static field and returns that same list on later calls, so later changes of user or
 * flags do not change the menu.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.translate.I18nUtils;

import java.util.ArrayList;
import java.util.List;
import com.talvatia.pay.saas.constants.MenuId;

public enum MenuModel {

    ORDER_LIST(I18nUtils.getString(R.string.od_order_list), 700403010000l, R.mipmap.icon_order_list),
    DATA_HTML(I18nUtils.getString(R.string.shu_ju_kan_ban), 700200000000L, R.mipmap.icon_data_html),
    SHFIT_CHANGE(I18nUtils.getString(R.string.jiao_jie_ban), 700403020000l, R.mipmap.icon_shfit_work),
    STORE_WINE(I18nUtils.getString(R.string.shift_wine_cupboard), 700403030000l, R.mipmap.icon_wine),
    ADD_MEMBER(I18nUtils.getString(R.string.cha_xun_hui_yuan), 700403040000l, R.mipmap.icon_func_query_vip),
    VIP_CHARGE(I18nUtils.getString(R.string.hui_yuan_chong_zhi), 700403050100l, R.mipmap.icon_func_vip_charge),
    ADD_PRODUCT(I18nUtils.getString(R.string.shang_pin_guan_li), 700402010000l, R.mipmap.ic_menu_product_manager),
    PKG_MANAGER(I18nUtils.getString(R.string.tao_can_guan_li), 700402050000l, R.mipmap.icon_pkg_product_menu),
    CREDIT_ORDER(I18nUtils.getString(R.string.shift_charge_account), 700403080000l, R.mipmap.icon_main_credit_order),
    SHOP_MANGER(I18nUtils.getString(R.string.dian_pu_guan_li), 700401010000l, R.mipmap.icon_shop_manager),
    DESK_BAR_CODE(I18nUtils.getString(R.string.dian_dan_ma), 700401020000l, R.mipmap.icon_menu_table_qr_code),
    PAY_TYPE_MANAGER(I18nUtils.getString(R.string.zhi_fu_fang_shi), 700401030000l, R.mipmap.icon_menu_pay_type),
    PRODUCT_SHOW_SETTING(I18nUtils.getString(R.string.shang_pin_zhan_shi), 700402020000l, R.mipmap.icon_product_show_setting),
    TAKE_ORDER_SETTING(I18nUtils.getString(R.string.ji_chu_shou_yin_she_zhi), MenuId.CASHIER_GET_ORDER_SETTING_ID, R.mipmap.icon_func_get_order_setting),
    DEVICE_MANAGER(I18nUtils.getString(R.string.she_bei_guan_li), MenuId.SETTING_DEVICE_MANAGER, R.mipmap.icon_func_device_manager),
    RESEVER_MANAGER(I18nUtils.getString(R.string.yu_ding_guan_li_1), 700403090000l, R.mipmap.icon_reserve_manager),
    VIP_CREATE(I18nUtils.getString(R.string.zhu_ce_hui_yuan), 700406090000l, R.mipmap.icon_func_vip_create),
    VIP_POINT_MODIFY(I18nUtils.getString(R.string.ji_fen_diao_zheng), MenuId.CASHIER_VIP_POINT_MODIFY_ID, R.mipmap.icon_vip_manager),
    TICKET_SETTING(I18nUtils.getString(R.string.xiao_piao_xin_xi_she_zhi), 700401050000l, R.mipmap.icon_tickets_info_setting);

    /**
     * Enum constants are created once, when the class loads, so each name is the localized text
     * current at that moment; only setName replaces it.
     */
    private MenuModel(String name, long permissionKey, int imgResId) {
        mName = name;
        mPermissionKey = permissionKey;
        mImgResId = imgResId;
    }

    /**
     * 权限key，从左到右依次是层级的key ，现定 只分 三级 父级的三位数
     */
    private long mPermissionKey;

    /**
     * These fields are mutable state on enum constants, so any change is seen by every user of
     * that constant across the app.
     */
    public String spIconUrl = "";

    public FuncMenuModel funcMenuModel = null;

    public long getPermissionKey() {
        return mPermissionKey;
    }

    /**
     * 描述
     */
    private String mName;

    public String getName() {
        return mName;
    }

    public void setName(String mName) {
        this.mName = mName;
    }

    private int mImgResId;

    public int getImgResId() {
        return mImgResId;
    }

    /**
     * Cache for getList. Once it is non-null it is returned as is, and callers get the cache
     * itself, so modifying the returned list changes the menu for every later call.
     */
    private static List<MenuModel> list;

    public static List<MenuModel> getList() {
        if (list == null) {
            list = new ArrayList<MenuModel>();
            boolean isOilApp = LMAppConfig.isOilApp();
            UserModel userModel = LoginCtrl.getInstance().getUserModel();
            if (userModel == null) {
                // If no user is logged in, an empty list is returned and nothing is cached, so a
                // later call after login builds the menu.
                list = null;
                return new ArrayList<MenuModel>();
            }
            // The order of the add calls is the display order; the entries from here through the
            // credit order are added for every signed-in user except the wine cupboard.
            list.add(MenuModel.ORDER_LIST);
            list.add(MenuModel.SHFIT_CHANGE);
            // The oil flavour drops the wine cupboard here and, below, the whole product, shop and
            // payment-type block.
            if (!isOilApp) {
                list.add(MenuModel.STORE_WINE);
            }
            list.add(MenuModel.ADD_MEMBER);
            list.add(MenuModel.VIP_CHARGE);
            list.add(MenuModel.VIP_POINT_MODIFY);
            list.add(MenuModel.VIP_CREATE);
            list.add(MenuModel.CREDIT_ORDER);

            if (!isOilApp) {
                list.add(MenuModel.ADD_PRODUCT);
                if (LMAppConfig.isPosProjectForMoblie() && !LMAppConfig.isOEMKMApp()) {
                    list.add(MenuModel.PKG_MANAGER);
                }

                list.add(MenuModel.SHOP_MANGER);

                // The desk bar code entry follows opposite rules by flavour. In the OEMKM flavour
                // it appears for every non-retail business; elsewhere it appears only for retail,
                // desk or light businesses. A retail user therefore does not see it in OEMKM but
                // does see it elsewhere.
                if (LMAppConfig.isOEMKMApp()) {
                    if (!userModel.isRetailBusi()) {
                        list.add(MenuModel.DESK_BAR_CODE);
                    }
                } else {
                    if (userModel.isRetailBusi() || userModel.isDeskBusi() || userModel.isLightBusi()) {
                        list.add(MenuModel.DESK_BAR_CODE);
                    }
                }
                if (LMAppConfig.isPosProjectForMoblie()) {
                    list.add(MenuModel.RESEVER_MANAGER);
                }
                list.add(MenuModel.PAY_TYPE_MANAGER);
            }

            // Product display settings are hidden for the new gas business type, even outside the
            // oil flavour.
            if (!userModel.isBusiNewGas()) {
                list.add(MenuModel.PRODUCT_SHOW_SETTING);
            }
            // These last three entries are added for every signed-in user, whatever the flavour.
            list.add(MenuModel.TAKE_ORDER_SETTING);
            list.add(TICKET_SETTING);

            list.add(DEVICE_MANAGER);
        }
        return list;
    }

}
