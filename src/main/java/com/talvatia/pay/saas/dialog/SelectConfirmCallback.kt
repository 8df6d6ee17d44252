/*
 * Copies the area chosen in SelectFragment into the owner's selectAreaTv, with the name as text
 * and areaId as tag.
 */
package com.talvatia.pay.saas.dialog

import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.EditAreaModel

class SelectConfirmCallback(val owner: BatchGenerateTableFragment) : SelectFragment.OnComfirmListener {
        override fun callback(models: List<Any>) {
            if (models.isNotEmpty()){
                models.first().let {
                    // Only the first model is used, and the cast throws if it is not an
                    // EditAreaModel.
                    it as EditAreaModel
                    owner.binding.selectAreaTv.text = it.areaName
                    owner.binding.selectAreaTv.tag = it.areaId
                }
            }else{
                // An empty selection clears both the text and the tag.
                owner.binding.selectAreaTv.text = ""
                owner.binding.selectAreaTv.tag = null
            }
        }
    }
