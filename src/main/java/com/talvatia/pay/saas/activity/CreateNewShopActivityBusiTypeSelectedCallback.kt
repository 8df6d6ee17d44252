/*
 * Fills the shop model field when a business type is picked, and records any secondary category on
 * the activity. For type "12", the field changes only later, inside the secondary-category dialog
 * callback. Other types update it at once.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.data.ConstHelps
import com.talvatia.pay.saas.listener.Callback
import com.talvatia.pay.saas.model.BusiTypeModel

class CreateNewShopActivityBusiTypeSelectedCallback(private val activity: CreateNewShopActivity) :
    Callback<BusiTypeModel> {
    override fun onCallback(success: Boolean, msg: String, busiTypeModel: BusiTypeModel) {
        // Business type "12" needs a secondary category to be picked
        if ("12" == busiTypeModel.busiModelType) {
            activity.selectSecondClassisDialog { sec ->
                activity.secBusiModel = sec
                // The text shows the name followed by the mapped secondary category in brackets.
                // The tag keeps only the type code, not the secondary value.
                activity.binding.shopModelEt.setText(
                    busiTypeModel.busiModelName + "(" + ConstHelps.getCategoryMapName(sec) + ")"
                )
                activity.binding.shopModelEt.tag = busiTypeModel.busiModelType
            }
        } else {
            // Clearing secBusiModel stops a secondary category from an earlier "12" pick from
            // carrying over to this type.
            activity.secBusiModel = ""
            activity.binding.shopModelEt.setText(busiTypeModel.busiModelName)
            activity.binding.shopModelEt.tag = busiTypeModel.busiModelType
        }
    }
}
