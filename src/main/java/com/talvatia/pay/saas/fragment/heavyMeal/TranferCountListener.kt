/*
 * Stores the quantity it is called with as the cart product's transfer count.
 */
package com.talvatia.pay.saas.fragment.heavyMeal

import com.talvatia.pay.saas.model.CartProductModel

/**
 * 设置商品的转移数量
 */
internal class TranferCountListener(val data: CartProductModel) : (Double) -> Unit {
    override fun invoke(tranferCount: Double) {
        data.tranferCount = tranferCount
    }

}
