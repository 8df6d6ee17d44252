/*
 * Handles the result of a picture query for SelectProductPicFragment. A fresh query replaces the
 * fragment's list and a load-more appends to it. On failure a load-more steps the page index back
 * and the message is shown as a toast. Either way the empty-state image is toggled, the adapter
 * redraws, and both refresh indicators are finished.
 */
package com.talvatia.pay.saas.fragment.product

import android.view.View
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.utils.AppInfoUtils

class ProductPicQueryListener(private val isLoad: Boolean, private val fragment: SelectProductPicFragment) :
    OnDataListener<Any?> {
    override fun callBack(status: HttpStatus<Any?>?) {
        if (status?.success == true) {
            // An unchecked cast, so a successful result whose obj is not a list throws here.
            val list = status.obj as List<String>
            if (isLoad == false) {
                fragment.list.clear()
                fragment.list.addAll(list)
            } else {
                fragment.list.addAll(list)
            }
            list.forEach {
                if (fragment.list.contains(it) == false) {
                    fragment.list.add(it)
                }
            }
        } else {
            if (isLoad) {
                // Only a load-more rolls the page index back. A failed fresh query leaves it
                // unchanged.
                fragment.pageParams.pageIndex--
            }
            AppInfoUtils.toast(status?.msg)
        }
        if (fragment.list.isEmpty()) {
            fragment.binding.noDataIv.visibility = View.VISIBLE
            fragment.binding.picRw.visibility = View.GONE
        } else {
            fragment.binding.noDataIv.visibility = View.GONE
            fragment.binding.picRw.visibility = View.VISIBLE
        }
        fragment.adapter?.notifyDataSetChanged()
        // Both indicators are finished regardless of which gesture started the request.
        fragment.binding.smartRefreshLayout.finishLoadMore()
        fragment.binding.smartRefreshLayout.finishRefresh()
    }
}
