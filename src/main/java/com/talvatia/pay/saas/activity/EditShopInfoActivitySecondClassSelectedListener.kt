/*
 * Passes the value of the first KeyValueModel chosen in a SelectFragment, cast to String, to
 * onSelected; an empty selection does nothing.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.KeyValueModel

class EditShopInfoActivitySecondClassSelectedListener(private val onSelected: (String) -> Unit) : SelectFragment.OnComfirmListener {
    override fun callback(models: List<Any>) {
        if (models.isNotEmpty()) {
            val model = models.first() as KeyValueModel
            onSelected(model.value as String)
        }
    }
}
