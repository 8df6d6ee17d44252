/*
 * Supplies a sell-out callback that takes a product and does nothing with it.
 */
package com.talvatia.pay.saas.utils

import com.talvatia.pay.saas.model.ProductModel

/**
 * 空操作的售罄回调
 */
internal object NoOpSellOutHandler : (ProductModel) -> Unit {
    override fun invoke(it: ProductModel) {

    }
}
