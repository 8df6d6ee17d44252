/*
 * Bridges the merchant goods-category callback into a suspended coroutine by resuming it with the
 * callback's Long result.
 */
package com.talvatia.pay.saas.fragment.product

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

//商户商品类目返回回调处理
internal class ProductManagerGoodsMenuListener constructor(
    private val coroutine: CancellableContinuation<Long>
) : OnDataListener<Long> {
    override fun callBack(status: HttpStatus<Long>) {
        // The result is passed on without checking success, so a failed call can resume with a
        // null or default value.
        coroutine.resume(status.obj)
    }
}
