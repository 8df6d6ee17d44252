/*
 * Turns the items confirmed in the selection fragment into strings and passes them to the
 * sell-time view's weekday display.
 */
package com.talvatia.pay.saas.views.productViews

import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.KeyValueModel

class SellWeekdaysListener(private val productView: ProductSelectSellTimeVIew) :
    SelectFragment.OnComfirmListener {
    override fun callback(models: List<Any>) {
        // An empty confirmation is reported as null, not as an empty list.
        if (models.isEmpty()) {
            productView.handleWeekShow(null)
        } else {
            val list1: MutableList<String> = ArrayList()
            // Each item is cast to KeyValueModel and only its value is kept as text, so a value of
            // 3 becomes "3".
            for (e in models as List<KeyValueModel>) {
                list1.add(e.value.toString())
            }
            productView.handleWeekShow(list1)
        }
    }
}
