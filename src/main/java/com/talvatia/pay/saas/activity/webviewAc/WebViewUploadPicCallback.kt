/*
 * Turns an OnDataListener reply into the result of a suspended call by resuming the continuation
 * with the received HttpStatus. callBack may fire only once per continuation, since resuming twice
 * throws.
 */
package com.talvatia.pay.saas.activity.webviewAc

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener

import kotlinx.coroutines.CancellableContinuation

internal class WebViewUploadPicCallback<T : Any?>(private val con: CancellableContinuation<HttpStatus<Any>>): OnDataListener<Any> {
    override fun callBack(status: HttpStatus<Any>) {
        con.resumeWith(Result.success(status))
    }
}
