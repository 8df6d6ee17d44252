/*
 * When sorting completes, closes the shared dialog and reloads the tables of the activity's
 * current area.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.fragment.TableSortFragment
import com.talvatia.pay.saas.model.TableInfoModel

class TableSortCompleteListener(private val activity: NewTableListForQrCodeActivity) :
    TableSortFragment.OnSortListener {
    override fun sortComplete(list: List<TableInfoModel>) {
        ActivityManager.getInstance().dismissDialog()
        // If no area is selected, only the dialog is dismissed and nothing is reloaded.
        activity.mCurrentAreaModel?.let {
            activity.loadTableList(it.areaId.toString())
        }
    }
}
