/*
 * Turns a callback-style data result into the return value of a suspended coroutine.
 */
package com.talvatia.pay.saas.fragment.product

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class SelectGoodsSpecUploadPicListener(private val con: CancellableContinuation<HttpStatus<Any>>): OnDataListener<Any> {
    override fun callBack(status: HttpStatus<Any>) {
        // Resuming the same continuation a second time throws, so callBack must fire only once.
        con.resume(status)
    }

}
