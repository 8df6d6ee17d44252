/*
 * Sets the unit chosen in SelectUnitFragment on every product of every group in AiGetDishActivity,
 * then redraws the group list.
 */
package com.talvatia.pay.saas.activity.product.ocr

import com.talvatia.pay.saas.fragment.product.SelectUnitFragment
import com.talvatia.pay.saas.model.UnitModel

class BatchUnitSelectListener(private val activity: AiGetDishActivity) :
    SelectUnitFragment.OnComfirmListener {

    override fun callback(unitModel: UnitModel?) {
        // A null choice leaves every unit unchanged.
        if (unitModel == null) return
        for (group in activity.groupList) {
            for (product in group.products) {
                product.unit = unitModel.unitEngId
            }
        }
        activity.groupAdapter?.refreshData()
    }
}
