/*
 * Requests one page of tables for an area using the activity's current page number and page size.
 * The response is merged into the activity's list, its load-more state and its empty view.
 */
package com.talvatia.pay.saas.activity

import android.view.View
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.model.TableInfoModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import kotlinx.coroutines.CoroutineScope

/**
 * 桌台列表的请求
 *
 * @property areaId String
 * @property activity NewTableListForQrCodeActivity
 * @property isFirstPage Boolean
 */
internal class NewTableListForQrCodeActivityRequestTableListTask(
    private val areaId: String,
    private val activity: NewTableListForQrCodeActivity,
    private val isFirstPage: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DataManager.getInstance()
            .getTableListForQRCode(areaId, activity.mPageNum, activity.mPageSize) { rsp ->
                // 拉取列表的处理
                activity.dismissProgress()
                if (rsp.success) {
                    // A first page replaces the list, while later pages append to it.
                    if (isFirstPage) {
                        activity.mTableList.clear()
                    }
                    val list = rsp.obj as MutableList<TableInfoModel>?
                    list?.let {
                        activity.mTableList.addAll(it)
                    }
                    // Load-more stays on only after a full page: with mPageSize 20, 20 rows enable
                    // it, while 7 rows or a null list disable it.
                    activity.binding.smartRefreshLayout.setEnableLoadMore(list != null && list.size >= activity.mPageSize)
                } else {
                    // On failure the existing rows are kept, and only a later page steps mPageNum
                    // back by one.
                    if (!isFirstPage) {
                        activity.mPageNum--
                    }
                    AppInfoUtils.toast(rsp.msg)
                }
                // This runs for both outcomes, so a failed first load with no earlier rows shows
                // the no-data view.
                if (activity.mTableList.isEmpty()) {
                    activity.binding.noDataView.visibility = View.VISIBLE
                    activity.binding.Rw.visibility = View.GONE
                } else {
                    if (isFirstPage) {
                        activity.binding.Rw.smoothScrollToPosition(0)
                    }
                    activity.binding.noDataView.visibility = View.GONE
                    activity.binding.Rw.visibility = View.VISIBLE
                }
                // Both finish calls are made whichever gesture started the request, so any pending
                // refresh or load-more spinner ends.
                activity.binding.smartRefreshLayout.finishLoadMore()
                activity.binding.smartRefreshLayout.finishRefresh()
                activity.adapter?.notifyDataSetChanged()
            }
    }

}
