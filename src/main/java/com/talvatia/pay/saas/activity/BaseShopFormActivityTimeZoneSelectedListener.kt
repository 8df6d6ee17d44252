/*
 * Stores the first time zone chosen in a SelectFragment on the shop form and copies its value into
 * shopDataModel.timeZoneVal. An empty selection changes nothing.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.KeyValueModel

class BaseShopFormActivityTimeZoneSelectedListener(private val shopForm: BaseShopFormActivity) :
    SelectFragment.OnComfirmListener {
    override fun callback(models: List<Any>) {
        if (models.isNotEmpty()) {
            shopForm.timeZoneModel = models.first() as KeyValueModel

            shopForm.shopDataModel?.timeZoneVal = shopForm.timeZoneModel!!.value.toString()
            // Label is key followed by content in parentheses, e.g. key "A" and content "B" give
            // "A(B)".
            shopForm.timeZoneTv.text =
                shopForm.timeZoneModel!!.key + "(" + shopForm.timeZoneModel!!.content + ")"

        }
    }
}
