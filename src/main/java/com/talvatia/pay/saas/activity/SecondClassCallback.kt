/*
 * Applies a second-level category chosen for a type-"12" business: it stores the code on the
 * activity and shows the type name followed by the category's mapped name in brackets.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.data.ConstHelps
import com.talvatia.pay.saas.model.BusiTypeModel

class SecondClassCallback(
    private val activity: EditShopInfoActivity,
    private val busiTypeModel: BusiTypeModel
) : (String) -> Unit {
    override fun invoke(sec: String) {
        activity.secBusiModel = sec
        activity.binding.shopModelEt.setText("${busiTypeModel.busiModelName}(${ConstHelps.getCategoryMapName(sec)})")
        activity.binding.shopModelEt.tag = busiTypeModel.busiModelType
    }
}
