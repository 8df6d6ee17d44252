/*
 * Takes the products confirmed in the product selection fragment, stores them as the area model's
 * required goods on the owning fragment, and refreshes the required-dish label from that model.
 */
package com.talvatia.pay.saas.activity.areaManage

import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.ShopBDProductModel

class BiDianSelectionCallback internal constructor(private val fragment: CreateOrEditAreaFragment) :
    SelectFragment.OnComfirmListener {
    override fun callback(models: List<Any>) {
        fragment.areaModel?.let { it.goodList = models as MutableList<ShopBDProductModel> }
        fragment.binding.bidianDishTv.text = fragment.areaModel?.getShowMustGoodsNameOrParams(true)
    }
}
