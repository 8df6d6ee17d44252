/*
 * Bridges a pay-type load callback to a coroutine, appending fetched modes to a list shared
 * through an AtomicReference. On success the merged list is also saved through FyStorage; on every
 * outcome the coroutine resumes with the referenced list, which must be non-null.
 */
package com.talvatia.pay.saas.fragment

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.cache.FyStorage
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.model.PayMentMode

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CancellableContinuation

internal class LoadPayTypeListCallback(
    private val list: AtomicReference<MutableList<PayMentMode>?>,
    private val coroutine: CancellableContinuation<MutableList<PayMentMode>>
) : OnDataListener<List<PayMentMode>> {
    override fun callBack(status: HttpStatus<List<PayMentMode>>) {

        if (status.success) {
            // Appends instead of replacing, so entries already in the list stay ahead of the
            // fetched ones.
            list.get()!!.addAll(status.obj as Collection<PayMentMode>)
            FyStorage.saveCache("cache_pay_type_list", list.get())
        }
        // Also runs on failure, returning the list unchanged and uncached.
        coroutine.resumeWith(Result.success(list.get()!!))
    }
}
