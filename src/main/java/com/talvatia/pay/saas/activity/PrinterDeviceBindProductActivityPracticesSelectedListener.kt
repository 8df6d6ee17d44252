/*
 * Turns the practices confirmed in SelectParcticeFragment into bound entries, replaces the
 * activity's whole list with them, and then refreshes its UI.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.fragment.SelectParcticeFragment
import com.talvatia.pay.saas.model.CloudPrinterInfoModel
import com.talvatia.pay.saas.model.ShopSpecItemModel

/**
 * 做法选中
 */
internal class PrinterDeviceBindProductActivityPracticesSelectedListener(
    private val activity: PrinterDeviceBindProductActivity
) : SelectParcticeFragment.OnComfirmListener {
    override fun selectCallBack(selectList: List<ShopSpecItemModel>) {
        val list: ArrayList<CloudPrinterInfoModel.BindDetialModel> = ArrayList()
        selectList.forEach {
            val mode = CloudPrinterInfoModel.BindDetialModel().apply {
                this.id = it.detailTempId
                this.name = it.detailDesc
                // Self-defined practices are tagged type "0" and all others "1". The id comes from
                // detailTempId and the name from detailDesc.
                if (it.isDefineParctice) {
                    type = "0"
                } else {
                    type = "1"
                }
            }
            list.add(mode)
        }
        // The clear and refill run only after the new list is fully built. An empty selection
        // leaves the activity with no practices.
        activity.mList.clear()
        activity.mList.addAll(list)
        activity.updateUi()
    }
}
