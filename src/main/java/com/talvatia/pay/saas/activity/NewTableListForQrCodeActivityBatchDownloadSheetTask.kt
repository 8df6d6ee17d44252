/*
 * Opens the batch download sheet for table codes, filled with every table and area the activity
 * holds. When there are no tables, it shows a toast asking the user to create one instead.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.fragment.BatchDownTableCodeFragment
import com.talvatia.pay.saas.utils.AppInfoUtils
import kotlinx.coroutines.CoroutineScope

class NewTableListForQrCodeActivityBatchDownloadSheetTask(private val activity: NewTableListForQrCodeActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ActivityManager.getInstance().showDialog()
        val list = activity.getAllTableList()
        // A null list and an empty list both lead to the toast.
        if (!list.isNullOrEmpty()) {
            val fragment = BatchDownTableCodeFragment.newInstance()
            // The fragment's lists are filled after newInstance and before showNow, so the data is
            // already there when the sheet first appears.
            fragment.originTableList.addAll(list)
            fragment.mAreaList.addAll(activity.mAreaList)
            // showNow commits the transaction at once instead of queueing it.
            fragment.showNow(activity.supportFragmentManager, "batch_down_fragment")
        } else {
            AppInfoUtils.toast(FyRes.getString(R.string.no_table_and_to_create))
        }
    }
}
