/*
 * Product screening criteria held as strings. Most fields are nullable and start unset, but the
 * last three are never null.
 */
package com.talvatia.pay.saas.params

class ScreenProductParams {
    /**
     * 是否标签打印
     */
    var markPrint: String? = null

    /**
     * 是否称重商品 0-非称重商品 1-称重商品
     */
    var isWeighGoods: String? = null

    /**
     * 是否必设属性 0-不必设属性 1-必设属性
     */
    var isConfSpecGoods: String? = null

    /**
     * 是否必做
     */
    var isDefGoods: String? = null

    /**
     * 是否设置属性 0-无属性 1-有属性
     */
    var hasGoodsAttr: String? = null

    /**
     * 是否设置配料 0-无配料 1-有配料
     */
    var hasGoodsFeeding: String? = null

    var isFixedPriceGoods: String? = null
    var minDiscountPrice: String? = null
    var maxDiscountPrice: String? = null
    var isSellOut: String? = null
    var source: String? = null
    var isChangePrice: String? = null
    var isBindPrint: String? = null
    /**
     * These three default to "" instead of null, so readers of the object always get a non-null
     * string for them.
     */
    var sellState: String = ""
    var cashierSellState: String = ""
    var channelType: String = ""

}
