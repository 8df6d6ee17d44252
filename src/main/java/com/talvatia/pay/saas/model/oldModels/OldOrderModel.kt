/*
 * Abstract order base on DBBaseModel that carries working state. This covers error info,
 * goods-update flags, dish completion counts, price and display lists, changed products, a product
 * list and a cached goods JSON string. Every field is marked @Expose with serialize and
 * deserialize off, so a Gson configured to honour only @Expose skips them all.
 */
package com.talvatia.pay.saas.model.oldModels

import com.talvatia.pay.saas.jarmodel.OrderProductModel
import com.talvatia.pay.saas.model.ChangeOrderProductModel
import com.talvatia.pay.saas.model.DBBaseModel
import com.talvatia.pay.saas.model.ErrorOrderModel
import com.talvatia.pay.saas.model.PriceModel
import com.google.gson.annotations.Expose

abstract class OldOrderModel : DBBaseModel() {

    @Expose(serialize = false, deserialize = false)
    open var errorModel: ErrorOrderModel? = null
    @Expose(serialize = false, deserialize = false)
    open var updateGoods: Boolean = false
    @Expose(serialize = false, deserialize = false)
    open var finishedDishCount: Double = 0.toDouble()
    @Expose(serialize = false, deserialize = false)
    open var totalDishCount: Double = 0.toDouble()
    @Expose(serialize = false, deserialize = false)
    open var isAllFinshDish: Boolean = false
    @Expose(serialize = false, deserialize = false)
    open var showProduct: Boolean = false

    @Expose(serialize = false, deserialize = false)
    open var priceList: MutableList<PriceModel> = arrayListOf()

    @Expose(serialize = false, deserialize = false)
    open var orderDetailDisplayList: MutableList<PriceModel> = arrayListOf()

    @Expose(serialize = false, deserialize = false)
    open var updateGoodsList: MutableList<ChangeOrderProductModel> = arrayListOf()

    @Expose(serialize = false, deserialize = false)
    open var tmList: List<OrderProductModel> = arrayListOf()

    @Expose(serialize = false, deserialize = false)
    open var curGoodsListJSON: String = ""  //当前的账单缓存
}
