/*
 * Applies a time zone chosen in a SelectFragment: the model is kept on the activity, and its value
 * goes into the shop data.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.KeyValueModel

class EditShopInfoActivityTimeZoneSelectedListener(private val activity: EditShopInfoActivity) : SelectFragment.OnComfirmListener {
    override fun callback(models: List<Any>) {
        if (models.isNotEmpty()) {
            activity.timeZoneModel = models.first() as KeyValueModel
            activity.shopDataModel?.timeZoneVal = "${activity.timeZoneModel!!.value}"
            // The label reads key(content); for example, key A and content B give A(B).
            activity.binding.timeZoneTv.text = "${activity.timeZoneModel!!.key}(${activity.timeZoneModel!!.content})"
        }
    }
}
