/*
 * Shows a loading dialog and suspends until loadBiDianProduct returns the shop's products. It
 * preselects the ones the area already owns and opens SelectFragment with both lists. The user's
 * confirmed choice is delivered to BiDianSelectionCallback.
 */
package com.talvatia.pay.saas.activity.areaManage

import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.ShopBDProductModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils

// com.talvatia.pay.saas.activity.areaManage.CreateOrEditAreaFragment 扩展函数

internal suspend fun CreateOrEditAreaFragment.pickBiDianProduct() {
    ActivityManager.getInstance().showDialog()
    val list = this.loadBiDianProduct()
    // With nothing to offer, it stops after a toast and no picker is shown.
    if (list.isEmpty()) {
        AppInfoUtils.toast(I18nUtils.getString(R.string.gai_men_dian_mei_you_ke_xuan_bi_dian_shang_pin))
        return
    }
    val selectedList = arrayListOf<ShopBDProductModel>()
    // The preselection holds the area's own entries, not the loaded copies, and only those whose
    // goodsId still appears in the loaded list. A null areaModel or goodList leaves it empty, and
    // a goodsId matching two loaded items is added twice.
    areaModel?.goodList?.forEach { owned ->
        list.forEach { bd ->
            if (owned.goodsId == bd.goodsId) {
                selectedList.add(owned)
            }
        }
    }
    val selectFragment = SelectFragment.newInstance(
        true,
        I18nUtils.getString(R.string.xuan_ze_bi_dian_shang_pin)
    )
    selectFragment.setData(list, selectedList)
    selectFragment.showNow(childFragmentManager, "select_fragment")
    selectFragment.listener = BiDianSelectionCallback(this)
}
