package com.talvatia.pay.saas.views

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.model.ShopSpecModel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes with status.obj, which may be null on failure; callers get no status code, only the map.
 */
internal class ProductSpecAndPriceShowViewLoadSpecGoodsProertiesInfoClosure2x1 constructor(private val coroutine: CancellableContinuation<Map<Long, List<ShopSpecModel>>>) :
    OnDataListener<Map<Long, List<ShopSpecModel>>> {
    override fun callBack(status: HttpStatus<Map<Long, List<ShopSpecModel>>>) {
        coroutine.resume(status.obj)
    }
}
