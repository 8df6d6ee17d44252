/*
 * Replaces the activity's bound list with the product types confirmed in
 * SelectProductTypeFragment, mapping typeId to id and typeName to name, and then refreshes the UI.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.fragment.product.SelectProductTypeFragment
import com.talvatia.pay.saas.model.CloudPrinterInfoModel
import com.talvatia.pay.saas.model.ProductTypeModel

/**
 * 产品类型选中
 */
internal class PrinterDeviceBindProductActivityProductTypesSelectedListener(
    private val activity: PrinterDeviceBindProductActivity
) : SelectProductTypeFragment.OnComfirmListener {
    override fun callback(checkSet: Set<ProductTypeModel>?) {
        // An empty set clears the list directly. A null set falls to the else branch, where
        // forEach is skipped and the list is cleared the same way, so both cases end with no bound
        // types.
        if (checkSet != null && checkSet.isEmpty()) {
            activity.mList.clear()
        } else {
            val list: ArrayList<CloudPrinterInfoModel.BindDetialModel> = ArrayList()
            checkSet?.forEach {
                val mode = CloudPrinterInfoModel.BindDetialModel().apply {
                    this.name = it.typeName
                    this.id = it.typeId
                }
                list.add(mode)
            }
            activity.mList.clear()
            activity.mList.addAll(list)
        }
        activity.updateUi()
    }
}
