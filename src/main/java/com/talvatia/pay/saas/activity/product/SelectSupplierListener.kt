/*
 * Shows the first chosen supplier from the select dialog on the supplier label and keeps its value
 * as the label's tag. An empty selection resets the label to the "all" text with an empty tag.
 */
package com.talvatia.pay.saas.activity.product

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.KeyValueModel
import com.talvatia.pay.translate.I18nUtils

/**
 * 单选供应商
 */
class SelectSupplierListener(private val activity: AddNewProductActivity) :
    SelectFragment.OnComfirmListener {

    override fun callback(models: List<Any>) {
        if (models.isNotEmpty()) {
            val model = models.first() as KeyValueModel
            activity.binding.selectSupplierTv.text = model.key
            activity.binding.selectSupplierTv.tag = "${model.value}"
        } else {
            activity.binding.selectSupplierTv.text = I18nUtils.getString(R.string.all)
            activity.binding.selectSupplierTv.tag = ""
        }
    }
}
