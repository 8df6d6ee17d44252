/*
 * Product-list filter criteria, kept as nullable strings where null means the criterion is not
 * applied. reSet lets one instance be reused for a fresh filter.
 */
package com.talvatia.pay.saas.params

class RTProductFilterParams {
    /**
     * 商品是否有图
     */
    var hasPicture: String? = null

    /**
     * 商品类型
     */
    var goodsType: String? = null

    /**
     * 商品上架状态
     */
    var sellState: String? = null

    /**
     * 是否可收银销售
     */
    var cashierSellState: String? = null

    /**
     * 所属分类
     */
    var financialTypeIdList: String? = null

    /**
     * 是否标准餐
     */
    var isFixedPriceGoods: String? = null

    /**
     * 是否沽清
     */
    var overSold: String? = null

    /**
     * 生产商
     */
    var producer: String? = null
    var counterId: String?=null

    var stockType: String?=null

    /**
     * Nulls all ten fields, so any field added to the class must also be cleared here or it
     * survives a reset.
     */
    fun reSet() {
        hasPicture = null
        goodsType = null
        sellState = null
        cashierSellState = null
        financialTypeIdList = null
        isFixedPriceGoods = null
        overSold = null
        producer = null
        counterId = null
        stockType=null
    }
}
