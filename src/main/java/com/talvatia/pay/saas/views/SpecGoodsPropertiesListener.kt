/*
 * Bridges a callback-based request to a coroutine by resuming the suspended caller with the result
 * object, a map from goods id to spec models. A continuation can be resumed only once, so a second
 * callback would throw.
 */
package com.talvatia.pay.saas.views

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.model.ShopSpecModel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class SpecGoodsPropertiesListener constructor(private val coroutine: CancellableContinuation<Map<Long, List<ShopSpecModel>>>) :
    OnDataListener<MutableMap<Long, MutableList<ShopSpecModel>>> {
    override fun callBack(status: HttpStatus<MutableMap<Long, MutableList<ShopSpecModel>>>) {
        coroutine.resume(status.obj)
    }
}
