/*
 * Opens the table-sort fragment with a copy of all tables and attaches a listener that reloads the
 * current area when sorting completes. With no tables it shows a toast instead.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.fragment.TableSortFragment
import com.talvatia.pay.saas.utils.AppInfoUtils
import kotlinx.coroutines.CoroutineScope

/**
 * 桌台排序功能
 *
 * @property activity NewTableListForQrCodeActivity
 */
internal class NewTableListForQrCodeActivitySortTablesTask(private val activity: NewTableListForQrCodeActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val list = activity.getAllTableList()
        if (!list.isNullOrEmpty()) {
            TableSortFragment.newInstance().apply {
                // toMutableList hands the fragment its own list, separate from the one returned by
                // getAllTableList.
                setTableList(list.toMutableList())
                showNow(this@NewTableListForQrCodeActivitySortTablesTask.activity.supportFragmentManager, "sort_table")
            }.listener = SortCompleteListener(activity)
        } else {
            AppInfoUtils.toast(FyRes.getString(R.string.no_table_and_to_create))
        }
    }
}
