/*
 * Resumes a suspended coroutine with the result of a table-name request. It passes on the returned
 * list on success, or shows the error message as a toast and resumes with null on failure.
 */
package com.talvatia.pay.saas.fragment

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.utils.AppInfoUtils
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class TermIdCheckTableNameCallback(
    private val coroutine: CancellableContinuation<List<String?>?>,
) : OnDataListener<List<String?>?> {
    override fun callBack(status: HttpStatus<List<String?>?>) {
        if (status.success) {
            coroutine.resume(status.obj as List<String?>?)
        } else {
            AppInfoUtils.toast(status.msg)
            coroutine.resume(null)
        }
    }
}
