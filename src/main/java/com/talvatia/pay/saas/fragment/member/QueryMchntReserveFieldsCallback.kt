/*
 * Bridges an OnDataListener reply into a suspended coroutine, appending fetched reserve fields to
 * the shared list held in the AtomicReference before resuming.
 */
package com.talvatia.pay.saas.fragment.member

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.model.MchntReserveFieldModel

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CancellableContinuation

class QueryMchntReserveFieldsCallback<T1>(private val list: AtomicReference<MutableList<MchntReserveFieldModel>?>, private val co: CancellableContinuation<MutableList<MchntReserveFieldModel>>):OnDataListener<List<MchntReserveFieldModel>> {
    override fun callBack(status: HttpStatus<List<MchntReserveFieldModel>>?) {
        if (status!!.success){
            if (status.obj!=null){
                list.get()!!.addAll(status.obj as Collection<MchntReserveFieldModel>)
            }
        }
        // A failure or a null obj still resumes, with the list unchanged, so the waiting caller is
        // resumed either way.
        co.resumeWith(Result.success(list.get()!!))
    }
}
