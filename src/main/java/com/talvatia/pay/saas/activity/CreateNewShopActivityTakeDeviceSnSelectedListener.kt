/*
 * Stores the picked take device in a shared AtomicReference and mirrors it into takeDeviceSnTv.
 * The cashier listener keeps this pick only while it stays among the chosen cashier devices.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.TermModel
import java.util.concurrent.atomic.AtomicReference

class CreateNewShopActivityTakeDeviceSnSelectedListener(
    private val termModel: AtomicReference<TermModel?>,
    private val activity: CreateNewShopActivity
) : SelectFragment.OnComfirmListener {
    override fun callback(models: List<Any>) {
        if (models.isNotEmpty()) {
            termModel.set((models as MutableList<TermModel>?)?.first())
            activity.binding.takeDeviceSnTv?.tag = termModel.get()
            activity.binding.takeDeviceSnTv?.text = termModel.get()?.tmSerialNo
        }
    }
}
