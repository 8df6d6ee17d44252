/*
 * Rebuilds the activity's bound list from the stalls confirmed in SelectFragment, using stallNo as
 * id and stallName as name, and then refreshes the UI.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.CloudPrinterInfoModel
import com.talvatia.pay.saas.model.StallModel

/**
 * 档口选中
 */
internal class PrinterDeviceBindProductActivityStallsSelectedListener(
    private val activity: PrinterDeviceBindProductActivity
) : SelectFragment.OnComfirmListener {
    override fun callback(models: List<Any>) {
        activity.mList.clear()
        if (models.isNotEmpty()) {
            models.forEach {
                // Every element must be a StallModel. Anything else throws ClassCastException
                // after the list has already been cleared and possibly partly refilled.
                val stallModel = it as StallModel
                val model = CloudPrinterInfoModel.BindDetialModel().apply {
                    this.id = stallModel.stallNo
                    this.name = stallModel.stallName
                }
                activity.mList.add(model)
            }
        }
        activity.updateUi()
    }

}
