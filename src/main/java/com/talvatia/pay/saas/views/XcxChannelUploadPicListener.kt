/*
 * Resumes the waiting coroutine with the whole HTTP status of an upload, so the caller can check
 * the outcome and payload itself.
 */
package com.talvatia.pay.saas.views

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class XcxChannelUploadPicListener constructor(private val con: CancellableContinuation<HttpStatus<Any>>) : OnDataListener<Any> {
    override fun callBack(status: HttpStatus<Any>) {
        con.resume(status)
    }
}
