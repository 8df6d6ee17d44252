/*
 * Turns the open-desk listener into a suspending result: the caller awaits cont, and callBack
 * resumes it with the status, leaving any success check to that caller.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * SAAS开台回调。
 */
internal class OrderTestActivitySaasOpenDeskCallback(private val cont: CancellableContinuation<HttpStatus<*>>) :
    OnDataListener<Any?> {
    /**
     * The status is resumed as received, untyped.
     */
    override fun callBack(status: HttpStatus<Any?>) {
        cont.resume(status)
    }
}
