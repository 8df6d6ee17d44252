/*
 * Forwards the value of the first KeyValueModel chosen in a SelectFragment to the callback as a
 * String; an empty selection calls nothing.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.KeyValueModel

class BaseShopFormActivitySecondClassSelectedListener(
    private val resultCallback: ((String) -> Unit)
) : SelectFragment.OnComfirmListener {
    override fun callback(models: List<Any>) {
        if (models.isNotEmpty()) {
            resultCallback.invoke((models.first() as KeyValueModel).value as String)
        }
    }
}
