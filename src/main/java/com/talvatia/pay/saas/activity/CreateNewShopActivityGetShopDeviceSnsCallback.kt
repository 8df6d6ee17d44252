/*
 * Turns a callback-style data request into a suspended coroutine's result, resuming it with the
 * pair of TermModel lists that the request returns.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.model.TermModel
import kotlinx.coroutines.CancellableContinuation

class CreateNewShopActivityGetShopDeviceSnsCallback(val continuation: CancellableContinuation<Pair<List<TermModel>?, List<TermModel>?>?>) :
    OnDataListener<Pair<List<TermModel>?, List<TermModel>?>?> {

    @Suppress("UNCHECKED_CAST")
    override fun callBack(status: HttpStatus<Pair<List<TermModel>?, List<TermModel>?>?>) {
        if (status.success) {
            continuation.resumeWith(
                kotlin.Result.success(status.obj)
            )
        } else {
            // A failed request resumes with null instead of an exception, so the waiting caller
            // sees a failure only as a null pair.
            continuation.resumeWith(kotlin.Result.success(null))
        }
    }
}
