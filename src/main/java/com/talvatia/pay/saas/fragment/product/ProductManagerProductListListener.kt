/*
 * Turns the product list query result into a resumed coroutine. On success it may clear the
 * fragment's current list before the new page arrives. On failure it posts a toast. In both cases
 * it then dismisses the dialog, hides the loading view, stores the total count on the fragment and
 * resumes with the returned items.
 */
package com.talvatia.pay.saas.fragment.product

import android.view.View
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.db.params.ProductQueryParams
import com.talvatia.pay.saas.model.ProductModel
import com.talvatia.pay.saas.model.SpProductModel
import com.talvatia.pay.saas.utils.AppInfoUtils

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 商品列表查询结果回调
 * */
internal class ProductManagerProductListListener constructor(
    private val queryParams: ProductQueryParams,
    private val fragment: ProductManagerFragment,
    private val coroutine: CancellableContinuation<List<ProductModel>>
) : OnDataListener<Pair<Long, List<SpProductModel>>> {
    override fun callBack(status: HttpStatus<Pair<Long, List<SpProductModel>>>) {
        if (status.success) {
            /**
             * 仅在第一页且搜索框未获得焦点时才清除数据。
             * */
            if (queryParams.pageIndex <= 1 && !(fragment.binding?.searchEt?.isFocused == true)) {
                fragment.productList.clear()
            }
        } else {
            // The toast is posted through the fragment's handler and is skipped when that handler
            // is null.
            fragment.handler?.post { AppInfoUtils.toast(status.msg) }
        }
        ActivityManager.getInstance().dismissDialog()
        fragment.binding?.loaddingView?.visibility = View.GONE
        val listTotalPair: Pair<Long, List<SpProductModel>>? = status.obj
        // The total is written before resuming, so code after the suspension point already sees
        // the new count.
        fragment.totalCount = listTotalPair?.first ?: 0L
        // The continuation always resumes exactly once, and resuming a second time would throw.
        // A failed call carries no result, so the total is 0 and the list is empty.
        coroutine.resume(listTotalPair?.second.orEmpty().toMutableList())
    }
}
