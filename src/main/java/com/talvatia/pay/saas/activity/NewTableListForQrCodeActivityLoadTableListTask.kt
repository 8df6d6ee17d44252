/*
 * Fetches the tables of one area for the QR code list and rebuilds the activity's table list from
 * the result. It then switches between the list and the empty view, stops the refresh layout's
 * indicators and tells the adapter to redraw.
 */
package com.talvatia.pay.saas.activity

import android.view.View
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.utils.AppInfoUtils
import kotlinx.coroutines.CoroutineScope

class NewTableListForQrCodeActivityLoadTableListTask(
    private val areaId: String,
    private val activity: NewTableListForQrCodeActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Every UI update runs inside this callback, so none of it happens until the request
        // answers.
        DataManager.getInstance().getTableListForQRCode(areaId) {
            activity.dismissProgress()
            // The list is cleared before success is checked, so a failed request leaves it empty
            // and shows the no-data view.
            activity.mTableList.clear()
            if (it.success) {
                activity.mTableList.addAll(it.obj)
            } else {
                AppInfoUtils.toast(it.msg)
            }
            if (activity.mTableList.isEmpty()) {
                activity.binding.noDataView.visibility = View.VISIBLE
                activity.binding.Rw.visibility = View.GONE
            } else {
                // When there is data, the list scrolls back to the top.
                activity.binding.Rw.smoothScrollToPosition(0)
                activity.binding.noDataView.visibility = View.GONE
                activity.binding.Rw.visibility = View.VISIBLE
            }
            // Both load-more and refresh are finished, so neither indicator keeps spinning
            // whichever one started this load.
            activity.binding.smartRefreshLayout.finishLoadMore()
            activity.binding.smartRefreshLayout.finishRefresh()
            activity.adapter?.notifyDataSetChanged()
        }
    }
}
