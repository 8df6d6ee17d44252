/*
 * Turns an OnDataListener upload result into a resumed coroutine, passing the result string on
 * success or null on failure.
 */
package com.talvatia.pay.saas.fragment

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

/**
 * 上传图片回调
 */
internal class UploadSpecPicCallback(private val con: CancellableContinuation<String?>)
    : OnDataListener<Any?> {
    override fun callBack(status: HttpStatus<Any?>) {
        if (status.success) {
            // On success obj is cast to String, so it must hold one.
            con.resume(status.obj as String)
        } else {
            con.resume(null)
        }
    }
}
