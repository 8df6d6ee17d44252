/*
 * Handles a business-type pick: type "12" opens a second-level dialog, whose choice
 * SecondClassCallback applies later, while any other type is written straight into shopModelEt.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.listener.Callback
import com.talvatia.pay.saas.model.BusiTypeModel

class EditShopInfoActivityBusiTypeSelectedCallback(private val activity: EditShopInfoActivity) : Callback<BusiTypeModel> {
    override fun onCallback(success: Boolean, msg: String, busiTypeModel: BusiTypeModel) {
        if ("12" == busiTypeModel.busiModelType) {
            activity.selectSecondClassisDialog(SecondClassCallback(activity, busiTypeModel))
        } else {
            // Drops any earlier second-level pick so that it does not stay with the new type.
            activity.secBusiModel = ""
            activity.binding.shopModelEt.setText(busiTypeModel.busiModelName)
            activity.binding.shopModelEt.tag = busiTypeModel.busiModelType
        }
    }
}
