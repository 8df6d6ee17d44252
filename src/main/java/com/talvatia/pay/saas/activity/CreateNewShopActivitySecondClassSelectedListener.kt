/*
 * Forwards only the first KeyValueModel's value to the callback as a secondary category code. An
 * empty pick forwards nothing.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.KeyValueModel

class CreateNewShopActivitySecondClassSelectedListener(
    private val selectedCallback: (String) -> Unit
) : SelectFragment.OnComfirmListener {
    override fun callback(models: List<Any>) {
        if (models.isNotEmpty()) {
            val model = models.first() as KeyValueModel
            selectedCallback(model.value as String)
        }
    }
}
