/*
 * Receives the practice specs chosen in SelectParcticeFragment, turns each into a bind model and
 * replaces the fragment's bound list with them before refreshing its UI.
 */
package com.talvatia.pay.saas.fragment

import com.talvatia.pay.saas.model.CloudPrinterInfoModel
import com.talvatia.pay.saas.model.ShopSpecItemModel

class PrinterBindParcticeListener(
        private val frgament: PrinterDeviceBindProductFrgament,
) : SelectParcticeFragment.OnComfirmListener {
    override fun selectCallBack(
            selectList: List<ShopSpecItemModel>,
    ) {
        val list = ArrayList<CloudPrinterInfoModel.BindDetialModel>()
        selectList.forEach {
            list.add(CloudPrinterInfoModel.BindDetialModel().apply {
                id = it.detailTempId
                name = it.detailDesc
                // Custom practices are typed "0" and all others "1".
                this.type = if (it.isDefineParctice) "0" else "1"
            })
        }
        // Clearing first makes the selection replace earlier bindings instead of adding to them.
        frgament.mList.clear()
        frgament.mList.addAll(list)
        frgament.updateUi()
    }
}
