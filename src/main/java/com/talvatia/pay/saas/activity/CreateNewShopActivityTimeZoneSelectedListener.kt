/*
 * Applies a time-zone pick. The first KeyValueModel becomes timeZoneModel, its value goes into the
 * shop data, and its key goes into the label. An empty pick changes nothing.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.KeyValueModel

class CreateNewShopActivityTimeZoneSelectedListener(private val activity: CreateNewShopActivity) : SelectFragment.OnComfirmListener {
    override fun callback(models: List<Any>) {
        if (models.isNotEmpty()) {
            activity.timeZoneModel = models.first() as KeyValueModel
            activity.shopDataModel?.timeZoneVal = activity.timeZoneModel!!.value.toString()
            activity.binding.timeZoneTv.text = "" + activity.timeZoneModel!!.key
        }
    }
}
