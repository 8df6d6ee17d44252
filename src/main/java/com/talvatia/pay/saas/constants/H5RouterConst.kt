/*
 * Keeps the hash-route fragments of H5 pages and builds full page links by appending them to the
 * base from LMAppConfig.getNewH5Url(). Values are joined as plain strings, with no URL encoding.
 */
package com.talvatia.pay.saas.constants

import com.talvatia.pay.saas.LMAppConfig

object H5RouterConst {
    /**
     * Ends with "goodsType=", so a GOODS_ADD_TYPE_* value goes after it; with
     * GOODS_ADD_TYPE_NORMAL_WEIGHT the result is "#/goods_add?goodsType=00&is_weigh_goods=1".
     */
    const val GOODS_ADD: String = "#/goods_add?goodsType="
    const val GOODS_GROUP: String = "#/goods_classification"
    const val GOODS_EDIT: String = "#/goods_edit?goodsId="
    const val GOODS_ADD_TYPE_NORMAL: String = "00"//普通商品
    /**
     * Reuses type "00" and adds a second query parameter.
     */
    const val GOODS_ADD_TYPE_NORMAL_WEIGHT: String = "00&is_weigh_goods=1"//称重商品
    const val GOODS_ADD_TYPE_SPEC: String = "01"//规格商品
    const val GOODS_ADD_TYPE_PACK: String = "02"//单品商品
    const val GOODS_ADD_TYPE_PACKAGE: String = "03"//门店套餐商品
    const val SHOP_PERMISSIONS: String = "/#/permissions_store"
    const val PAY_APPLICATION: String = "#/submit-application"
    const val TOUCH_APPLY_ADD: String = "#/touch_apply"
    const val GOODS_TYPE_SELECT: String = "#/goods_type_select"
    /**
     * Goes after GOODS_TYPE_SELECT, followed by the type id.
     */
    const val GOODS_TYPE_SELECT_QUERY: String = "?typeId="
    const val GOODS_SYNC_TO_SHOP: String = "#/product_sync"
    const val GOODS_CHANGE_PRICE: String = "#/change_price?goodsId="
    const val SCAN_LOGION = "#/workbench/smart_screen_config"
    const val term_list = "#/workbench/termInfoList/deviceType=5"

    /**
     * 生成商品编辑页的链接
     */
    fun goodsEditUrl(goodsId: String): String {
        // For goodsId "123" this gives the base + "#/goods_edit?goodsId=123".
        return LMAppConfig.getNewH5Url() + GOODS_EDIT + goodsId
    }

    /**
     * 生成扫码登录的链接
     *
     * @param verifyCode  随机校验码
     * @param loginAppSn  APP的序列号
     * @param loginState  登录状态
     */
    fun scanToLogion(verifyCode: String, loginAppSn: String, loginState: String): String {
        // The three values are placed into the query as given, in this fixed order.
        return (LMAppConfig.getNewH5Url()
                + SCAN_LOGION
                + "?verifyCode=" + verifyCode + "&loginAppSn=" + loginAppSn + "&loginState=" + loginState)
    }
}
