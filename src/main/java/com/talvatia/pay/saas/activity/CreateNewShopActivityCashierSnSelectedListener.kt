/*
 * Applies a cashier device choice from a SelectFragment. The chosen TermModel list goes into
 * cashierSnTv's tag and is shown as comma-joined keys. takeDeviceSnTv is kept as one of the chosen
 * devices, or cleared along with them.
 */
package com.talvatia.pay.saas.activity

import android.text.TextUtils
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.TermModel

class CreateNewShopActivityCashierSnSelectedListener(private val activity: CreateNewShopActivity) : SelectFragment.OnComfirmListener {
    override fun callback(models: List<Any>) {
        // An empty choice clears both fields, because the take device is drawn from the cashier
        // list.
        if (models.isEmpty()) {
            activity.binding.cashierSnTv.tag = null
            activity.binding.cashierSnTv.text = ""
            activity.binding.takeDeviceSnTv.tag = null
            activity.binding.takeDeviceSnTv.text = ""
        } else {
            val list = models as MutableList<TermModel>
            activity.binding.cashierSnTv.tag = list
            // A previous take device stays if it is still chosen. Otherwise the first chosen
            // device replaces it: choosing [A, B] after C resets it to A.
            val tmpTermModel = activity.binding.takeDeviceSnTv.tag as? TermModel
            if (!list.contains(tmpTermModel)) {
                activity.binding.takeDeviceSnTv.tag = list.first()
                activity.binding.takeDeviceSnTv.text = list.first().tmSerialNo
            }
            activity.binding.cashierSnTv.text = StringBuilder().apply {
                list.forEach {
                    // The builder is empty only before the first key, so a comma precedes every
                    // later key; keys A, B, C give "A,B,C".
                    if (!TextUtils.isEmpty(toString())) {
                        append(",")
                    }
                    append(it.key)
                }
            }.toString()
        }
    }
}
