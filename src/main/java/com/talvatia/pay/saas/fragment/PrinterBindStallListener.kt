/*
 * Replaces the fragment's bound list with the stalls picked in SelectFragment, storing each stall
 * number as id and stall name as name.
 */
package com.talvatia.pay.saas.fragment

import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.CloudPrinterInfoModel
import com.talvatia.pay.saas.model.StallModel

class PrinterBindStallListener(
        private val frgament: PrinterDeviceBindProductFrgament,
) : SelectFragment.OnComfirmListener {
    override fun callback(models: List<Any>) {
        // An empty selection leaves the list cleared, and updateUi still runs.
        frgament.mList.clear()
        if (models.isNotEmpty()) {
            models.forEach {

                frgament.mList.add(CloudPrinterInfoModel.BindDetialModel().apply {
                    // Each model is cast to StallModel, so any other type throws
                    // ClassCastException.
                    id = (it as StallModel).stallNo
                    name = (it).stallName
                })
            }

        }
        frgament.updateUi()
    }
}
