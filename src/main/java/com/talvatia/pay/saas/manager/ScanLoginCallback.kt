/*
 * Bridges a login data listener to a coroutine by resuming the continuation with the HttpStatus it
 * receives.
 */
package com.talvatia.pay.saas.manager

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ScanLoginCallback(private val cn: CancellableContinuation<HttpStatus<*>>) : OnDataListener<Any?>{
    override fun callBack(data: HttpStatus<Any?>?) {
        cn.resume(data!!)
    }
}
