/*
 * Resumes a waiting coroutine with a cashier list from an OnDataListener callback: the response
 * object on success, a new empty list otherwise.
 */
package com.talvatia.pay.saas.fragment

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.model.CashierInfoModel

import kotlinx.coroutines.CancellableContinuation

internal class LoadCasiherListCallback(private val con: CancellableContinuation<List<CashierInfoModel>?>) : OnDataListener<Any?> {

    override fun callBack(status: HttpStatus<Any?>) {
        if (status.success) {
            con.resumeWith(Result.success(status.obj as MutableList<CashierInfoModel>))
        } else {
            // A failed request still resumes normally, so the caller gets an empty list instead of
            // an error.
            con.resumeWith(Result.success(ArrayList<CashierInfoModel>()))
        }
    }
}
