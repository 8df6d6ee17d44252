/*
 * Handles a product search: each filter it receives replaces the fragment's stored filter and
 * immediately triggers a data reload.
 */
package com.talvatia.pay.saas.fragment.product

import com.talvatia.pay.saas.params.RTProductFilterParams

/**
 *
 * 商品搜索回调
 * */
internal class ProductManagerFilterHandler constructor(
    private val fragment: ProductManagerFragment
): (RTProductFilterParams) -> Unit {
    override fun invoke(filter: RTProductFilterParams) {
        fragment.productFilter = filter
        fragment.loadData(false, true)
    }
}
