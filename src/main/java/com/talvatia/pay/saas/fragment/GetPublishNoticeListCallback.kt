/*
 * Resumes a waiting coroutine with true only when a successful response carries a non-empty list,
 * and with false otherwise.
 */
package com.talvatia.pay.saas.fragment

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class GetPublishNoticeListCallback(private val co: CancellableContinuation<Boolean>) : OnDataListener<Any> {
    override fun callBack(status: HttpStatus<Any>) {
        // A failed status maps to null, so failure also resumes with false.
        val data = if (status.success) status.obj as List<*>? else null
        if (!data.isNullOrEmpty()) {
            co.resume(true)
        } else {
            co.resume(false)
        }
    }

}
