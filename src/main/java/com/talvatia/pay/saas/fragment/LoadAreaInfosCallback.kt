/*
 * Turns a callback-style area-list request into a resumed coroutine. On success it stores a
 * mutable copy of the list in the shared reference and caches the list when it is non-empty. It
 * then resumes with whatever the reference holds.
 */
package com.talvatia.pay.saas.fragment

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.cache.FyStorage
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.model.EditAreaModel
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class LoadAreaInfosCallback(
    private val listRef: AtomicReference<List<EditAreaModel?>?>,
    private val coroutine: CancellableContinuation<List<EditAreaModel?>?>,
) : OnDataListener<List<EditAreaModel>> {
    override fun callBack(status: HttpStatus<List<EditAreaModel>>) {
        if (status.success) {
            listRef.set((status.obj as List<EditAreaModel?>?)!!.toMutableList())
            if (!listRef.get().isNullOrEmpty()) {
                FyStorage.saveCache(
                    "save_area_info",
                    listRef.get()
                )
            }
        }
        // On failure the reference is left untouched, so the caller gets its earlier value, which
        // may be null.
        coroutine.resume(listRef.get())
    }
}
