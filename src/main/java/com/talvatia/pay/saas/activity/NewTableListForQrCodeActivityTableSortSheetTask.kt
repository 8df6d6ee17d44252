/*
 * Opens the table sort sheet with all of the activity's tables and attaches a listener that
 * reloads the current area once sorting completes. When there are no tables, it shows a toast
 * instead.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.fragment.TableSortFragment
import com.talvatia.pay.saas.utils.AppInfoUtils
import kotlinx.coroutines.CoroutineScope

class NewTableListForQrCodeActivityTableSortSheetTask(private val activity: NewTableListForQrCodeActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val list = activity.getAllTableList()
        if (!list.isNullOrEmpty()) {
            val fragment = TableSortFragment.newInstance()
            // toMutableList hands the fragment its own mutable copy rather than the activity's
            // list.
            fragment.setTableList(list.toMutableList())
            fragment.showNow(activity.supportFragmentManager, "sort_table")
            // The listener is attached after showNow, once the sheet is already showing.
            fragment.listener = TableSortCompleteListener(activity)
        } else {
            AppInfoUtils.toast(FyRes.getString(R.string.no_table_and_to_create))
        }
    }
}
