/*
 * Lets the user choose groups for the area: it suspends on loadCanSelectsGroups and preselects the
 * area's current types. It then opens SelectFragment, whose confirmation goes to
 * GroupSelectionCallback.
 */
package com.talvatia.pay.saas.activity.areaManage

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.CanBuyProductType
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils

// com.talvatia.pay.saas.activity.areaManage.CreateOrEditAreaFragment 扩展函数

internal suspend fun CreateOrEditAreaFragment.pickCanSelectGroups() {
    val selectedList = arrayListOf<CanBuyProductType>()
    val list = this.loadCanSelectsGroups()
    // No groups means a toast and an early return, so no picker appears.
    if (list.isEmpty()) {
        AppInfoUtils.toast(I18nUtils.getString(R.string.mei_you_ke_xuan_fen_zu))
        return
    }
    // Owned types are kept only when their typeId is among the loaded groups, so types no longer
    // offered drop out of the preselection; a null areaModel or typeList preselects nothing.
    areaModel?.typeList?.forEach { owned ->
        list.forEach { canBuy ->
            if (owned.typeId == canBuy.typeId) {
                selectedList.add(owned)
            }
        }
    }
    val selectFragment = SelectFragment.newInstance(
        true,
        I18nUtils.getString(R.string.xuan_ze_fen_zu)
    )
    selectFragment.setData(list, selectedList)
    selectFragment.showNow(childFragmentManager, "select_fragment")
    selectFragment.listener = GroupSelectionCallback(this)
}
