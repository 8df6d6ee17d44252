/*
 * Turns a three-argument callback into the result of a suspended coroutine by resuming the
 * continuation with the parent and child spec lists as one Pair.
 */
package com.talvatia.pay.saas.fragment

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.model.ShopSpecItemModel
import com.talvatia.pay.saas.model.ShopSpecModel

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

internal class LoadParcticeDataHandler(private val cancellableCoroutine: CancellableContinuation<Pair<List<ShopSpecModel>, List<ShopSpecItemModel>>>) :
    Function3<HttpStatus<Any?>?, List<ShopSpecModel>, List<ShopSpecItemModel>, Unit> {
    override fun invoke(
        status: HttpStatus<Any?>?,
        parentList: List<ShopSpecModel>,
        subList: List<ShopSpecItemModel>
    ) {
        // The HTTP status is ignored, so a failed request still resumes with whatever lists were
        // passed. Resuming a continuation that was already resumed throws IllegalStateException.
        cancellableCoroutine.resume(Pair(parentList, subList))
    }
}
