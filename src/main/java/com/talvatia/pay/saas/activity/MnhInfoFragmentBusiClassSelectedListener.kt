package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.KeyValueModel

//	品类选择
class MnhInfoFragmentBusiClassSelectedListener(private val fragment: MnhInfoFragment) : SelectFragment.OnComfirmListener {
    override fun callback(models: List<Any>) {
        if (models.isNotEmpty()) {
            // Only the first selected model is used; an empty selection leaves the label
            // unchanged.
            val kvModel = models[0] as KeyValueModel
            // Picking the category already shown on the label is a no-op, so tag and
            // text keep their current values.
            if (kvModel.value == fragment.binding.busiclassTv.tag) {
                return
            }
            fragment.binding.busiclassTv.tag = kvModel.value
            fragment.binding.busiclassTv.text = kvModel.key
        }
    }
}
