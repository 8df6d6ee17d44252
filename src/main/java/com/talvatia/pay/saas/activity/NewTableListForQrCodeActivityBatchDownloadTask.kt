/*
 * Opens the batch QR-code download fragment preloaded with every table and every activity area, or
 * shows a toast when there are no tables.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.fragment.BatchDownTableCodeFragment
import com.talvatia.pay.saas.utils.AppInfoUtils
import kotlinx.coroutines.CoroutineScope

/**
 * 批量下载桌台码
 *
 * @property activity NewTableListForQrCodeActivity
 */
internal class NewTableListForQrCodeActivityBatchDownloadTask(private val activity: NewTableListForQrCodeActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ActivityManager.getInstance().showDialog()
        val element = activity.getAllTableList()
        if (!element.isNullOrEmpty()) {
            BatchDownTableCodeFragment.newInstance().apply {
                // Unlike batch delete, no canEdit filter is applied here, so all tables and all
                // areas are copied in.
                originTableList.addAll(element)
                mAreaList.addAll(this@NewTableListForQrCodeActivityBatchDownloadTask.activity.mAreaList)
            }.showNow(activity.supportFragmentManager, "batch_down_fragment")
        } else {
            // Reached when getAllTableList returns null or an empty list.
            AppInfoUtils.toast(FyRes.getString(R.string.no_table_and_to_create))
        }
    }
}
