/*
 * Takes the confirmed group selection, stores it as the area's typeList and refreshes the group
 * label.
 */
package com.talvatia.pay.saas.activity.areaManage

import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.CanBuyProductType

internal class GroupSelectionCallback(
    private val fragment: CreateOrEditAreaFragment
) : SelectFragment.OnComfirmListener {
    override fun callback(models: List<Any>) {
        // The cast relies on the picker having been given CanBuyProductType items; with a null
        // areaModel nothing is stored.
        fragment.areaModel?.typeList = models as MutableList<CanBuyProductType>
        fragment.binding.groupTv.text = fragment.areaModel?.getShowProductTypeNameOrParams(true)
    }
}
