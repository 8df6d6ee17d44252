/*
 * Fills the shop-model field once a business model is chosen. The model type goes into the field's
 * tag, and any secondary category is kept in the activity's secBusiModel.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.data.ConstHelps
import com.talvatia.pay.saas.listener.Callback
import com.talvatia.pay.saas.model.BusiTypeModel

class CreateNewShopActivityShopModelSelectedCallback(val activity: CreateNewShopActivity) :
    Callback<BusiTypeModel> {

    override fun onCallback(success: Boolean, msg: String, busiTypeModel: BusiTypeModel) {
        // Model type "12" needs a secondary category to be chosen
        if ("12" == busiTypeModel.busiModelType) {
            // For type "12", the field, tag and secBusiModel change only after the secondary
            // dialog returns a category. The text then reads as the model name followed by the
            // mapped category name in parentheses.
            activity.selectSecondClassisDialog { sec: String ->
                activity.secBusiModel = sec
                activity.shopModelEt.setText(
                    busiTypeModel.busiModelName + "(" + ConstHelps.getCategoryMapName(sec) + ")"
                )
                activity.shopModelEt.tag = busiTypeModel.busiModelType
            }
        } else {
            // Other types clear any secondary category left over from an earlier "12" choice.
            activity.secBusiModel = ""
            activity.shopModelEt.setText(busiTypeModel.busiModelName)
            activity.shopModelEt.tag = busiTypeModel.busiModelType
        }
    }
}
