/*
 * Bridges a temporary-product request callback to a suspended coroutine by resuming it with
 * status.obj.
 */
package com.talvatia.pay.saas.delegate

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.model.ProductModel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

/**
 * 获取临时商品的回调, 将返回结果交给 [continuation] 继续执行
 */
internal class GetTempProductCallback(
    private val continuation: CancellableContinuation<ProductModel>
) : OnDataListener<ProductModel> {
    override fun callBack(status: HttpStatus<ProductModel>) {
        // status.success is not checked, and whatever obj holds, including null, becomes the
        // caller's result.
        @Suppress("UNCHECKED_CAST")
        (continuation as Continuation<Any?>).resume(status.obj)
    }
}
