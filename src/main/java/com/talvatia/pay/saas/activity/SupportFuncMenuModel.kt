package com.talvatia.pay.saas.activity

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.constants.MenuId
import com.talvatia.pay.saas.model.FuncMenuModel
import com.talvatia.pay.saas.route.FyRoute
import com.talvatia.pay.saas.route.RouteFlag
import com.talvatia.pay.translate.I18nUtils

/**
 * Backend menu functions that this app opens natively.
 *
 * Each entry ties a backend menu id (funcId, see [MenuId]) to the ARouter path of the screen that
 * does that job (action) and to the name and icon shown when the backend sends none.
 * FuncMenuManager moves a backend menu item into the function groups only when
 * [isSupportFunc] finds its id here, and FuncMenuManager.funcAction opens action with the menu id
 * as "routeAction", which screens such as ConfigActivity and QueryMemberActivity read to open the
 * right page. routeFlag holds [RouteFlag] bits for FuncInterceptor; needTermBindShop marks the
 * cashier functions that need a shop bound to the terminal.
 *
 * An empty action means no route table holds the screen for that job (the member and wine
 * screens are started directly by the DCB workspace), so funcAction reports it as not supported.
 * H5 and platform-authorisation items go to the web view path; FuncInterceptor takes the
 * authorisation ones by their id before the page opens.
 */
enum class SupportFuncMenuModel(
    val funcId: Long,
    val action: String,
    @StringRes private val nameResId: Int,
    @DrawableRes val cacheIconId: Int,
    val routeFlag: Int = 0,
    val needTermBindShop: Boolean = false
) {
    /** The "more" tile of the home page; FuncMenuManager sends its id to the workspace tab. */
    MORE(MenuId.TAB_WORK_SPACE, "/main/activity", R.string.geng_duo, R.mipmap.icon_main_credit_order),

    // 商品
    PRODUCT_MANAGE(MenuId.CASHIER_PRODUCT_MANAGE_ID, "/product/manage", R.string.shang_pin_guan_li, R.mipmap.ic_menu_product_manager),
    PRODUCT_CREATE(MenuId.CASHIER_PRODUCT_ADD_ID, FyRoute.Destination.PRODUCT_CREATE.path, R.string.chuang_jian_shang_pin, R.mipmap.ic_menu_product_manager),
    PRODUCT_EDIT(MenuId.CASHIER_PRODUCT_EDIT_ID, "/product/manage", R.string.bian_ji_shang_pin, R.mipmap.ic_menu_product_manager),
    PRODUCT_SHOW_SETTING(MenuId.CASHIER_PRODUCT_SHOW_SETTING_ID, "/activity/appSetting", R.string.shang_pin_zhan_shi, R.mipmap.icon_product_show_setting),
    BATCH_SETTING(MenuId.FUNC_BATCH_SETTING_ID, "/batchSetting/activity", R.string.pi_liang_she_zhi, R.mipmap.ic_menu_product_manager),
    PRODUCT_FEATURE_MANAGER(MenuId.FUNC_PRODUCT_FREATURE_MANAGER_ID, "/feeding/activity", R.string.shang_pin_shu_xing_guan_li, R.mipmap.icon_pkg_product_menu),
    PRODUCT_TYPE_MANAGER(MenuId.FUNC_PRODUCT_TYPE_MANAGER_ID, "/productType/activity", R.string.shang_pin_fen_lei, R.mipmap.ic_menu_product_manager),
    PRODUCT_ADD_FEEDING(MenuId.FUNC_PRODUCT_ADD_FEEDING_MANAGER_ID, "/feeding/activity", R.string.jia_liao_guan_li, R.mipmap.icon_pkg_product_menu),
    BATCH_BIND_PRODUCT_TYPE(MenuId.FUNC_BATCH_BIND_PRODUCT_TYPE, "/activity/batchBindProductType", R.string.shang_pin_fen_lei, R.mipmap.ic_menu_product_manager),
    BATCH_SELL_OUT(MenuId.FUNC_BATCH_SELL_OUT_ID, "/activity/bacthSellOut", R.string.gu_qing, R.mipmap.ic_menu_product_manager),
    MEAL_BOX_FEE(MenuId.FUNC_MEAL_BOX_FEE, "/activity/mealBox", R.string.can_he_fei, R.mipmap.ic_menu_product_manager),
    PRINTER_BIND(MenuId.FUNC_BIND_BACK_PRINT_SETTING_ID, FyRoute.Destination.PRINTER_BIND_DETAIL.path, R.string.da_yin_ji_bang_ding, R.mipmap.icon_func_device_manager),
    BATCH_UP_DOWN_SELL(MenuId.FUNC_RPODUCT_BATCH_UP_DOWN_ID, "/batchProductSell/activity", R.string.pi_liang_shang_xia_jia, R.mipmap.ic_menu_product_manager),
    BATCH_LABEL_PRINT(MenuId.FUNC_RPODUCT_BATCH_LABEL_PRINT, "/batchProductLabelPrint/activity", R.string.biao_qian_da_yin, R.mipmap.icon_func_device_manager),
    STALL_MANAGER(MenuId.FUNC_PRODUCT_STALL_MANAGER, "/product/stallEditActivity", R.string.dang_kou_guan_li, R.mipmap.ic_menu_product_manager),
    BATCH_PRICE_LABEL_PRINT(MenuId.FUNC_RPODUCT_BATCH_PRICE_LABEL_PRINT, "/batchProductPricePrint/activity", R.string.jia_qian_da_yin, R.mipmap.icon_func_device_manager),

    // 店铺设置
    SHOP_MANAGER(MenuId.CASHIER_PA_SHOP_MANAGER_ID, "/shop/manage", R.string.dian_pu_guan_li, R.mipmap.icon_shop_manager),
    SHOP_CREATE(MenuId.CASHIER_PA_SHOP_CREATE_ID, "/shop/create", R.string.xin_zeng_men_dian, R.mipmap.icon_shop_manager),
    TABLE_QR_CODE(MenuId.CASHIER_TABLE_CODE_ID, "/newtable/listForCode", R.string.dian_dan_ma, R.mipmap.icon_menu_table_qr_code),
    PAY_TYPE_MANAGER(MenuId.CASHIER_PAY_MANAGE_ID, "/paytype/manage", R.string.zhi_fu_fang_shi, R.mipmap.icon_menu_pay_type),
    /** 通用设置: ConfigActivity on its first tab. */
    TAKE_TICKETS_SETTING(MenuId.CASHIER_GET_ORDER_SETTING_ID, "/activity/appSetting", R.string.ji_chu_shou_yin_she_zhi, R.mipmap.icon_func_get_order_setting),
    /** 小票信息设置: ConfigActivity on its receipt tab. */
    TICKETS_INFO_SETTING(MenuId.SETTING_TICKET_INFO_SETTING, "/activity/appSetting", R.string.xiao_piao_xin_xi_she_zhi, R.mipmap.icon_tickets_info_setting),
    /** 桌台设置: a local function with no backend menu, hence the id outside the 70 layout. */
    TABLE_SETTING(MenuId.CASHIER_TABLE_SETTING_ID, "/activity/appSetting", R.string.zhuo_tai_she_zhi, R.mipmap.icon_func_get_order_setting),
    DEVICE_MANAGER(MenuId.SETTING_DEVICE_MANAGER, FyRoute.Destination.DEVICE_MANAGER.path, R.string.she_bei_guan_li, R.mipmap.icon_func_device_manager),
    AREA_MANAGER(MenuId.SHOP_AREA_MANAGER, "/activity/areaManage", R.string.qu_yu_guan_li, R.mipmap.icon_menu_table_qr_code),
    SUB_SCREEN_AD_SETTING(MenuId.FUNC_SUB_SCREEN_AD_SETTING, "/activity/shopAdvert", R.string.fu_ping_guang_gao, R.mipmap.icon_func_device_manager),
    LOCAL_PRINTER(MenuId.FUNC_TICKETS_MANAGER_ANDROID, FyRoute.Destination.LOCAL_PRINTER.path, R.string.xiao_piao_da_yin_ji, R.mipmap.icon_func_device_manager),

    // 营业
    ORDER_LIST(MenuId.CASHIER_ORDER_PAGE_ID, FyRoute.Destination.ORDER_LIST.path, R.string.od_order_list, R.mipmap.icon_order_list),
    CHANHE_SHIFTS(MenuId.CASHIER_SHIFT_CHANGE_ID, "/shift/change", R.string.jiao_jie_ban, R.mipmap.icon_shfit_work, RouteFlag.FLAG_BIND_TREM),
    STORE_WINE(MenuId.CASHIER_STORE_WINE_ID, "", R.string.shift_wine_cupboard, R.mipmap.icon_wine),
    VIP_QUERY(MenuId.CASHIER_VIP_QUERY_ID, "", R.string.cha_xun_hui_yuan, R.mipmap.icon_func_query_vip),
    VIP_CHARGE(MenuId.CASHIER_VIP_CHARGE_ID_1, "", R.string.hui_yuan_chong_zhi, R.mipmap.icon_func_vip_charge),
    FUNC_VIP_POINT_MODIFY(MenuId.CASHIER_VIP_POINT_MODIFY_ID, "", R.string.ji_fen_diao_zheng, R.mipmap.icon_vip_manager),
    /** 开单: the order screen; FuncMenuManager turns it into the desk list or the oil cashier by trade. */
    OPEN_BILL(MenuId.CASHIER_MAKE_BILL_ID, FyRoute.Destination.ORDER_PRODUCT_LIST.path, R.string.kai_dan, R.mipmap.icon_order_list, RouteFlag.FLAG_BIND_TREM, true),
    QUICK_CASHIER(MenuId.CASHIER_QUICK_PAY_ID, FyRoute.Destination.FAST_CASHIER.path, R.string.kuai_su_shou_yin, R.mipmap.icon_func_quick_pay, RouteFlag.FLAG_BIND_TREM, true),
    /** 挂账 */
    HALL_ORDER(MenuId.CASHIER_HILL_ORDER_ID, "/credit/order", R.string.shift_charge_account, R.mipmap.icon_main_credit_order),
    FUNC_LEDGER(MenuId.FUNC_LEDGER_ID, FyRoute.Destination.WEB_VIEW.path, R.string.ying_shou_ji_zhang, R.mipmap.icon_main_credit_order),
    FUNC_LEDGER_STATISTIC(MenuId.FUNC_LEDGER_STATISTIC_ID, FyRoute.Destination.WEB_VIEW.path, R.string.ying_shou_ji_zhang_tong_ji, R.mipmap.icon_data_html),

    // 店主运营: platform authorisations, opened in the browser by FuncInterceptor
    FUNC_MAITUAN_TAKEOUT_AUTHORIZE(MenuId.SHOP_KEEPER_METTUAN_TAKET_OUT_AUTHORIZE, FyRoute.Destination.WEB_VIEW.path, R.string.mei_tuan_wai_mai, R.mipmap.icon_main_credit_order),
    FUNC_ELE_TAKEOUT_AUTHORIZE(700302020000L, FyRoute.Destination.WEB_VIEW.path, R.string.e_le_me_wai_mai_lu_dan, R.mipmap.icon_main_credit_order),
    FUNC_DOUYIN_TAKE_OUT_AUTHORIZE(MenuId.SHOP_KEEPER_DOUYIN_TAKET_OUT_AUTHORIZE, FyRoute.Destination.WEB_VIEW.path, R.string.dou_yin_wai_mai, R.mipmap.icon_main_credit_order),
    FUNC_JD_TAKE_OUT_AUTHORIZE(MenuId.SHOP_KEEPER_JD_TAKET_OUT_AUTHORIZE, FyRoute.Destination.JD_TAKE_OUT_AUTH_SHOP_BIND.path, R.string.jing_dong_wai_mai_shou_quan_men_dian_bang_ding, R.mipmap.icon_main_credit_order),
    FUNC_DOUYIN_AUTHORIZE(MenuId.SHOP_KEEPER_DOUYIN_COUPON_AUTHORIZE, FyRoute.Destination.WEB_VIEW.path, R.string.dou_yin_tuan_gou, R.mipmap.icon_main_credit_order),
    FUNC_MAITUAN_TG_AUTHORIZE(MenuId.SHOP_KEEPER_METTUAN_TG_AUTHORIZE, FyRoute.Destination.WEB_VIEW.path, R.string.mei_tuan_tuan_gou, R.mipmap.icon_main_credit_order),
    FUN_WX_SHOP(MenuId.FUNC_WECHAT_SHOP, FyRoute.Destination.WEB_VIEW.path, R.string.wei_xin_shou_kuan_shang_hu_ren_zheng, R.mipmap.icon_main_credit_order),
    FUNC_MINI_PROGRAM_REGSITER(MenuId.SMALL_PROGAM_AUTHORIZE_ID, FyRoute.Destination.WEB_VIEW.path, R.string.xiao_cheng_xu_ren_zheng, R.mipmap.icon_main_credit_order),
    FUN_DGT(MenuId.FINANCIAL_SERVICE_SHOP_KEEPER_DGT, FyRoute.Destination.WEB_VIEW.path, R.string.shu_bi_ying_xiao_zhong_xin, R.mipmap.icon_main_credit_order),
    FUN_BUSINESS_FUNDS(MenuId.FINANCIAL_SERVICE_SHOP_KEEPER_BUSSINESS, FyRoute.Destination.WEB_VIEW.path, R.string.shang_jia_zhou_zhuan_jin, R.mipmap.icon_main_credit_order),
    /** 进件资料补充: the H5 page needs no shop chosen. */
    FUNC_SMS_SUPPLEMENT(700304030000L, FyRoute.Destination.WEB_VIEW.path, R.string.zi_liao_bu_chong, R.mipmap.icon_main_credit_order, RouteFlag.FLAG_NOT_NEED_SELECT_SHOP);

    /** The name shown when the backend sends none, in the current language. */
    val funcName: String
        get() = I18nUtils.getString(nameResId)

    companion object {
        /**
         * The native function for a backend menu item, by its menu id, or null when the app has
         * none (the item then stays an H5-only or hidden entry).
         */
        @JvmStatic
        fun isSupportFunc(model: FuncMenuModel?): SupportFuncMenuModel? {
            if (model == null) {
                return null
            }
            return getByFuncId(model.menuId)
        }

        @JvmStatic
        fun getByFuncId(funcId: Long): SupportFuncMenuModel? {
            return values().firstOrNull { it.funcId == funcId }
        }
    }
}
