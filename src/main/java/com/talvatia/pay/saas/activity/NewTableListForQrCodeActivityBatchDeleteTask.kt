/*
 * Collects the tables that pass canEdit. When any exist, it opens the batch-delete fragment seeded
 * with those tables and their areas; otherwise it clears the dialog and shows a toast.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.fragment.BatchDeleteTableFragment
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils
import kotlinx.coroutines.CoroutineScope

/**
 * 批量删除功能
 *
 * @property activity NewTableListForQrCodeActivity
 */
internal class NewTableListForQrCodeActivityBatchDeleteTask(private val activity: NewTableListForQrCodeActivity) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val list = activity.getAllTableList()
        // A null result from getAllTableList and a list with no editable tables both end in the
        // else branch.
        val element = list?.filter { it.canEdit() }?.toMutableList()

        if (!element.isNullOrEmpty()) {
            BatchDeleteTableFragment.newInstance().apply {
                val mAreaList = this@NewTableListForQrCodeActivityBatchDeleteTask.activity.mAreaList
                // For each editable table, the activity areas with the same areaId are copied into
                // the fragment. The contains check skips repeats, so two tables in one area add
                // that area only once.
                element.forEach {
                    // 把可编辑的桌台加进去
                    originTableList.add(it)
                    // 添加区域列表
                    mAreaList.forEach { model ->
                        if (it.areaId == model.areaId && !this@apply.mAreaList.contains(model)) {
                            this@apply.mAreaList.add(model)
                        }
                    }
                }
            }.let {
                it.listener = DeleteTableListener(activity)
                it.showNow(activity.supportFragmentManager, "batch_fragment")
            }
        } else {
            ActivityManager.getInstance().dismissDialog()
            AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_shan_chu_de_zhuo_tai))
        }

    }
}
