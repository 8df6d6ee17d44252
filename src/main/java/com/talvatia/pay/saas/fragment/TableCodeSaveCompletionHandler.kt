/*
 * Runs when the save flow finishes, with or without an error, since it never reads the throwable.
 * It shows a toast, empties the selection, refreshes the list and its text, and closes the dialog.
 */
package com.talvatia.pay.saas.fragment

import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.model.TableInfoModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils
import kotlinx.coroutines.flow.FlowCollector

internal class TableCodeSaveCompletionHandler(private val fragment: BatchDownTableCodeFragment) :
    suspend (FlowCollector<in TableInfoModel>, Throwable?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<in TableInfoModel>, e: Throwable?) {

        AppInfoUtils.toast(I18nUtils.getString(R.string.tu_pian_bao_cun_cheng_gong_i))

        // The selection is cleared before the adapter is notified, so the redrawn list shows no
        // selected tables.
        fragment.selectTableList.clear()
        fragment.adapter?.notifyDataSetChanged()
        fragment.textShow()
        ActivityManager.getInstance().dismissDialog()
    }
}
