/*
 * Resumes a suspended coroutine with the full HTTP status of a product info query, leaving the
 * success check to the caller.
 */
package com.talvatia.pay.saas.activity.product

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.model.AddProductData
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class QuerySpProductInfoCallback(private val cont: CancellableContinuation<HttpStatus<AddProductData>>) :
    OnDataListener<AddProductData> {

    override fun callBack(status: HttpStatus<AddProductData>) {
        cont.resume(status)
    }
}
