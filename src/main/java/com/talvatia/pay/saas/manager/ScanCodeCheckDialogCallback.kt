/*
 * Dialog callback that ignores which button was pressed and opens SelectShopFragment preselected
 * to the scanned shop id. If there is no current activity, nothing is shown.
 */
package com.talvatia.pay.saas.manager

import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.dialog.HintDialog
import com.talvatia.pay.saas.fragment.SelectShopFragment

class ScanCodeCheckDialogCallback(private val shopId : String) : Function2<HintDialog,Boolean,Unit> {
    override fun invoke(dialog: HintDialog, cmd: Boolean) {
        //扫码切换门店 - 发起对话框
        //打开选择门店Dialog
        val selectFrgment = SelectShopFragment.newInstance().apply { selectShopId = shopId }
        ActivityManager.getInstance().currentActivity?.supportFragmentManager?.let {
            selectFrgment.showNow(it, "select_shop")
        }
    }
}
