/*
 * Forwards the add-products result unchanged to a waiting coroutine, so the caller checks success
 * and payload itself.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.jarmodel.OrderModel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 订单加菜回调。
 */
class OrderTestActivityOrderAddProductsCallback internal constructor(private val cont: CancellableContinuation<HttpStatus<OrderModel>>) :
    OnDataListener<OrderModel> {
    override fun callBack(status: HttpStatus<OrderModel>) {
        // Resumes on every status, whether it reports success or failure.
        cont.resume(status)
    }
}
