/*
 * Bridges a callback-style picture upload result into a suspended coroutine, resuming it with the
 * returned HTTP status whether it succeeded or failed.
 */
package com.talvatia.pay.saas.activity.product

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 上传图片结果
 */
class AddNewProductUploadPicCallback(private val con: CancellableContinuation<HttpStatus<Any>>) :
    OnDataListener<Any?> {

    override fun callBack(status: HttpStatus<Any?>) {
        con.resume(status as HttpStatus<Any>)
    }
}
