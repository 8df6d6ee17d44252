/*
 * Resumes a waiting coroutine with the string returned by a picture upload on success, and with
 * null otherwise.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener

import kotlinx.coroutines.CancellableContinuation

//图片上传结果回调
class SecondScreenSettingActivityUploadFileCallback(private val con: CancellableContinuation<String?>) : OnDataListener<Any?> {
    override fun callBack(status: HttpStatus<Any?>) {
        if (status.success) {
            // If obj is not a String, the cast throws here instead of resuming with null.
            con.resumeWith(kotlin.Result.success(status.obj as String))
        } else {
            con.resumeWith(kotlin.Result.success(null))
        }
    }
}
