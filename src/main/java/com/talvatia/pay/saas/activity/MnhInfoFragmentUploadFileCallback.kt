/*
 * Turns an upload's OnDataListener result into a coroutine resume. On success it resumes with the
 * response object cast to String; on failure it resumes with null instead of throwing.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import kotlin.Result
import kotlinx.coroutines.CancellableContinuation

internal class MnhInfoFragmentUploadFileCallback(private val con: CancellableContinuation<String?>) : OnDataListener<Any?> {
    override fun callBack(status: HttpStatus<Any?>) {
        if (status.success) {
            con.resumeWith(Result.success(status.obj as String))
        } else {
            con.resumeWith(Result.success(null ))
        }
    }
}
