/*
 * Resumes a suspended coroutine from a callback-style request. On success it yields the second
 * element of the returned pair; on failure it yields null and then queues an error toast on the
 * fragment's search field.
 */
package com.talvatia.pay.saas.fragment.product

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.SpProductModel
import kotlinx.coroutines.CancellableContinuation

internal class SellOutGoodsDataListener(
    private val coroutine: CancellableContinuation<List<ProductModel>?>,
    private val fragment: SellOutProductsFragment
) : OnDataListener<Pair<Long, List<SpProductModel>?>?> {
    override fun callBack(status: HttpStatus<Pair<Long, List<SpProductModel>?>?>) {
        if (status.success) {
            coroutine.resumeWith(Result.success((status.obj as Pair<*, *>).second as List<ProductModel>?))
        } else {
            coroutine.resumeWith(Result.success(null))
            // Posting through the view puts the toast on the UI thread; if searchEt is null, the
            // toast is skipped.
            fragment.searchEt?.post(SellOutGoodsErrorToastRunnable(fragment, status as HttpStatus<Pair<Long, List<SpProductModel>>>))
        }
    }
}
