package com.talvatia.pay.saas.activity.product

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener

import kotlinx.coroutines.CancellableContinuation

import kotlin.coroutines.resume

internal class ProductPicCropUploadPicCallback<T1>(private val con: CancellableContinuation<in String>) : OnDataListener<Any?> {
    override fun callBack(status: HttpStatus<Any?>) {
        // A success whose obj is not a String resumes with an empty string, like a failure.
        if (status.success) {
            if (status.obj != null && status.obj is String) {
                val url = status.obj as String
                con.resume(url)
            } else {
                con.resume("")
            }
        } else {
            // Failure resumes with an empty string, so callers must treat it as no URL.
            con.resume("")
        }
    }
}
