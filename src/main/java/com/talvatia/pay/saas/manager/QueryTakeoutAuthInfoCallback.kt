/*
 * Turns the callback-based takeout auth query into a suspending result: a successful status
 * resumes the coroutine with its model, and any failure resumes it with null.
 */
package com.talvatia.pay.saas.manager

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.model.TakeOutAuthModel

import kotlin.coroutines.resume

import kotlinx.coroutines.CancellableContinuation

internal class QueryTakeoutAuthInfoCallback(private val coroutine: CancellableContinuation<TakeOutAuthModel?>)
    : OnDataListener<TakeOutAuthModel> {
    override fun callBack(status: HttpStatus<TakeOutAuthModel>) {
        if (status.success) {
            // The nullable cast lets a success that carries a null obj also resume with null.
            coroutine.resume(status.obj as TakeOutAuthModel?)
        } else {
            coroutine.resume(null)
        }
    }
}
