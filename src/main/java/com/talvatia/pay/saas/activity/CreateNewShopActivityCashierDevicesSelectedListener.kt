/*
 * Applies a cashier-device selection from the picker to the new-shop form. The chosen TermModel
 * list is stored whole in cashierSnTv's tag, and the field's text joins their keys with commas.
 * The take-device field is kept in line with that list.
 */
package com.talvatia.pay.saas.activity

import android.text.TextUtils
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.TermModel

class CreateNewShopActivityCashierDevicesSelectedListener(val activity: CreateNewShopActivity) :
    SelectFragment.OnComfirmListener {

    override fun callback(models: List<Any>) {
        // An empty selection clears the take device as well, so no take device is left without
        // cashier devices.
        if (models.isEmpty()) {
            activity.binding.cashierSnTv.tag = null
            activity.binding.cashierSnTv.text = ""

            activity.binding.takeDeviceSnTv.tag = null
            activity.binding.takeDeviceSnTv.text = ""

            return
        }
        activity.binding.cashierSnTv.tag = models
        // Keep the take device only if it is still among the selected cashier devices
        if (!models.contains<Any?>(activity.binding.takeDeviceSnTv.tag as? TermModel)) {
            activity.binding.takeDeviceSnTv.tag = models.first()
            activity.binding.takeDeviceSnTv.text = (models.first() as TermModel).tmSerialNo
        }
        activity.binding.cashierSnTv.text =
            StringBuilder().apply {
                models.forEach {
                    // Inside apply, this is the StringBuilder, so a comma is added only once it
                    // already holds text: keys "A" and "B" give "A,B". If the first key is empty,
                    // no comma comes before the next key.
                    if (!TextUtils.isEmpty(this.toString())) {
                        this.append(",")
                    }
                    this.append((it as TermModel).key)
                }
            }.toString()
    }
}
