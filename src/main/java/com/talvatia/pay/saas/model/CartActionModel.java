/*
 * Holds the buttons offered for a cart or order: an icon resource, a localised label, an action id
 * and selected/enabled flags. getAllCartActions builds one shared map from action id to model on
 * its first call and returns that same map afterwards. getCartActionModel looks ids up in it.
 * Because the map is built only once, the phone-POS check, the logged-in user's table-code
 * permission and the label language seen at that first call stay in effect for all later calls.
 */
package com.talvatia.pay.saas.model;

import com.talvatia.pay.baselibrary.util.FyRes;
import com.talvatia.pay.saas.LMAppConfig;
import com.talvatia.pay.saas.R;
import com.talvatia.pay.saas.login.LoginCtrl;
import com.talvatia.pay.translate.I18nUtils;

import java.util.HashMap;

public class CartActionModel extends BaseModel {

    /**
     * These flags are public and live on the shared instances in the map, so a change made by one
     * caller is seen by every other caller that gets the same action.
     */
    public boolean selected = false;
    public boolean enable = true;
    public int icon;
    public String text;
    public String actionId;

    public CartActionModel(int icon, String text, String actionId) {
        this.icon = icon;
        this.text = text;
        this.actionId = actionId;
    }

    /**
     * Fills allCartActions on first use. Ids come either from CartAction constants or from string
     * literals such as "ca_30", and one icon may serve several actions.
     */
    public static HashMap<String, CartActionModel> getAllCartActions() {
        if (allCartActions == null) {
            allCartActions = new HashMap<>(30);
            add(new CartActionModel(R.mipmap.action_lock_on, I18nUtils.getString(R.string.action_lock_desk), "ca_30"));
            add(new CartActionModel(R.mipmap.order_action_product_notify, I18nUtils.getString(R.string.cui_cai), CartAction.PRODUCT_EXPEDTED));
            add(new CartActionModel(R.mipmap.order_action_product_notify, I18nUtils.getString(R.string.jiao_qi), "ca_23"));
            add(new CartActionModel(R.mipmap.order_action_product_notify, I18nUtils.getString(R.string.pi_liang_cui_cai), CartAction.PRODUCT_BATCH_EXPEDTED));
            add(new CartActionModel(R.mipmap.order_action_product_notify, I18nUtils.getString(R.string.pi_liang_jiao_qi), "ca_22"));
            // Both dish-transfer actions are left out on phone POS builds, so looking them up
            // there returns null.
            if (!LMAppConfig.isPhonePosProject()) {
                add(new CartActionModel(R.mipmap.order_action_dish_change_table, I18nUtils.getString(R.string.zhuan_cai), CartAction.ORDER_PRODUCT_CHANGE_TABLE));
                add(new CartActionModel(R.mipmap.order_action_product_notify, I18nUtils.getString(R.string.pi_liang_zhuan_cai), CartAction.BATCH_TRANGER_DISH));
            }
            add(new CartActionModel(R.mipmap.order_action_product_cancel, I18nUtils.getString(R.string.tui_cai), CartAction.PRODUCT_CANCEL));
            add(new CartActionModel(R.mipmap.order_action_discount, I18nUtils.getString(R.string.da_zhe), CartAction.PRODUCT_DISCOUNT));
            add(new CartActionModel(R.mipmap.order_action_discount, I18nUtils.getString(R.string.product_free), CartAction.PRODUCT_FREE));
            add(new CartActionModel(R.mipmap.order_action_cancel_discount, I18nUtils.getString(R.string.action_cai_dish), "ca_12"));
            add(new CartActionModel(R.mipmap.order_action_cancel_discount, I18nUtils.getString(R.string.action_cancel_offer), CartAction.PRODUCT_CANCEL_DISCOUNT));
            add(new CartActionModel(R.mipmap.order_action_print, I18nUtils.getString(R.string.da_yin_yu_jie_dan), CartAction.ORDER_PRINT));
            // The "more" label is read through FyRes rather than I18nUtils, and so is the
            // merge-order label below.
            add(new CartActionModel(R.mipmap.order_action_more, FyRes.INSTANCE.getString(R.string.more), "ca_15"));
            add(new CartActionModel(R.mipmap.order_action_print_customer, I18nUtils.getString(R.string.action_print_customer_order), "ca_3"));
            add(new CartActionModel(R.mipmap.order_action_change, I18nUtils.getString(R.string.action_change_desk), "ca_6"));
            add(new CartActionModel(R.mipmap.order_action_change, I18nUtils.getString(R.string.pin_zhuo), "ca_25"));
            add(new CartActionModel(R.mipmap.ic_order_action_splicing, I18nUtils.getString(R.string.qie_huan_can_biao), "ca_31"));
            add(new CartActionModel(R.mipmap.order_action_merge, I18nUtils.getString(R.string.zheng_dan_bei_zhu), "ca_11"));
            add(new CartActionModel(R.mipmap.order_action_change, I18nUtils.getString(R.string.action_served_dish), "ca_13"));
            add(new CartActionModel(R.mipmap.order_action_change, I18nUtils.getString(R.string.pi_liang_yi_shang_cai), "ca_13_permission"));
            add(new CartActionModel(R.mipmap.order_action_merge, FyRes.INSTANCE.getString(R.string.action_merge_order), "ca_7"));
            add(new CartActionModel(R.mipmap.order_action_cancel, I18nUtils.getString(R.string.che_dan), CartAction.ORDER_CANCEL));
            add(new CartActionModel(R.mipmap.order_action_cancel, I18nUtils.getString(R.string.che_tai), CartAction.ORDER_CANCEL_DESK));
            add(new CartActionModel(R.mipmap.order_action_product_add_noprint, I18nUtils.getString(R.string.action_add_dish_no_print), "ca_10"));
            add(new CartActionModel(R.mipmap.order_action_print, I18nUtils.getString(R.string.da_hou_chu_dan), "ca_4"));
            add(new CartActionModel(R.mipmap.order_action_merge, I18nUtils.getString(R.string.tuan_gou_quan_he_xiao), "ca_24"));
            add(new CartActionModel(R.mipmap.ic_order_action_light, I18nUtils.getString(R.string.lin_shi_kai_deng), "501161"));
            add(new CartActionModel(R.mipmap.ic_order_action_rush, I18nUtils.getString(R.string.hou_chu_tong_zhi), "ca_28"));

            // The QR code print action is added only when a user is logged in and allowed to print
            // table codes at the moment the map is built.
            if (LoginCtrl.getInstance().getUserModel() != null && LoginCtrl.getInstance().getUserModel().isCanPrintTableCode()) {
                add(new CartActionModel(R.mipmap.pre_make_code, I18nUtils.getString(R.string.da_yin_xia_dan_er_wei_ma), "ca_29"));
            }
        }

        return allCartActions;
    }

    /**
     * Keys entries by actionId, so a second model with the same id replaces the first.
     */
    private static void add(CartActionModel cartActionModel) {
        allCartActions.put(cartActionModel.actionId, cartActionModel);
    }

    /**
     * Returns null for an id that is not in the map, including conditional actions whose condition
     * was false at build time.
     */
    public static CartActionModel getCartActionModel(String cartId) {
        return getAllCartActions().get(cartId);
    }

    /**
     * Stays null until the first getAllCartActions call.
     */
    private static HashMap<String, CartActionModel> allCartActions;

}
