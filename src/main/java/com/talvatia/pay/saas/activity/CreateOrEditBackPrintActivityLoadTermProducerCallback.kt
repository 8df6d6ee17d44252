/*
 * Resumes a suspended coroutine with the term-producer map returned by a data request, or with
 * null when the request fails.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import kotlinx.coroutines.CancellableContinuation

class CreateOrEditBackPrintActivityLoadTermProducerCallback(val coroutine: CancellableContinuation<Map<String, String>?>) :
    OnDataListener<Map<String?, String?>?> {

    @Suppress("UNCHECKED_CAST")
    override fun callBack(status: HttpStatus<Map<String?, String?>?>) {
        if (status.success) {
            // The cast drops the nullability of the map's keys and values without checking any
            // entry.
            coroutine.resumeWith(
                kotlin.Result.success(status.obj as Map<String, String>?)
            )
        } else {
            coroutine.resumeWith(kotlin.Result.success(null))
        }
    }
}
