/*
 * Handles the sort fragment's completion by dismissing the dialog and reloading the current area's
 * tables.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.fragment.TableSortFragment
import com.talvatia.pay.saas.model.TableInfoModel

/**
 * 排序完成的回调
 *
 * @property activity NewTableListForQrCodeActivity
 */
internal class SortCompleteListener(private val activity: NewTableListForQrCodeActivity) :
    TableSortFragment.OnSortListener {
    override fun sortComplete(list: List<TableInfoModel>) {
        ActivityManager.getInstance().dismissDialog()
        // The sorted list argument is not used, and nothing is reloaded when no area is selected.
        activity.mCurrentAreaModel?.let {
            activity.loadTableList(it.areaId.toString())
        }

    }
}
