/*
 * Shows the printer producer picked from the selection list. The first KeyValueModel's key becomes
 * the visible text, and its value, cast to String, goes into the tag.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.KeyValueModel

class CreateOrEditBackPrintActivityProducerSelectedListener(val activity: CreateOrEditBackPrintActivity) :
    SelectFragment.OnComfirmListener {

    override fun callback(models: List<Any>) {
        if (models.isEmpty()) {
            // An empty selection resets the tag to an empty string, not to null.
            activity.binding.printerProducterTv.tag = ""
            activity.binding.printerProducterTv.text = ""
            return
        }
        val model = models[0] as KeyValueModel
        activity.binding.printerProducterTv.tag = model.value as String
        activity.binding.printerProducterTv.text = model.key
    }
}
