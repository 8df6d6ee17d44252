/*
 * Wraps a fragment and a product-list HTTP status so that running it shows the status message as a
 * toast on that fragment.
 */
package com.talvatia.pay.saas.fragment.product

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.model.SpProductModel

import kotlin.Pair

internal class SellOutGoodsErrorToastRunnable(
    private val fragment: SellOutProductsFragment,
    private val status: HttpStatus<Pair<Long, List<SpProductModel>>>,
) : Runnable {
    override fun run() {
        fragment.toast(status.msg)
    }

}
