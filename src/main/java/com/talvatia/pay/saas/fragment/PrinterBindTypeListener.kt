/*
 * Turns the product types confirmed in SelectProductTypeFragment into bind entries on the
 * printer-binding fragment's mList, then asks that fragment to redraw.
 */
package com.talvatia.pay.saas.fragment

import com.talvatia.pay.saas.fragment.product.SelectProductTypeFragment
import com.talvatia.pay.saas.model.CloudPrinterInfoModel
import com.talvatia.pay.saas.model.ProductTypeModel

class PrinterBindTypeListener(
        private val frgament: PrinterDeviceBindProductFrgament,
) : SelectProductTypeFragment.OnComfirmListener {
    override fun callback(checkSet: Set<ProductTypeModel>?) {
        // A non-empty set replaces the list; an empty set clears,
        // and null leaves the list unchanged.
        if (checkSet != null && checkSet.isEmpty()) {
            //表示清除选择
            frgament.mList.clear()
        } else {
            checkSet?.let { frgament.mList.clear() }
            checkSet?.forEach {
                frgament.mList.add(CloudPrinterInfoModel.BindDetialModel().apply {
                    name = it.typeName
                    id = it.typeId
                })
            }
        }
        // updateUi runs in all three cases, including a null set that left mList untouched.
        frgament.updateUi()
    }
}
