/*
 * Stores the picked default device in a shared AtomicReference and mirrors it into defDeviceSnTv's
 * tag and serial text. Only the first pick is used, and an empty pick leaves both unchanged.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.TermModel
import java.util.concurrent.atomic.AtomicReference

class CreateNewShopActivityDefDeviceSnSelectedListener(
    private val termModel: AtomicReference<TermModel?>,
    private val activity: CreateNewShopActivity
) : SelectFragment.OnComfirmListener {
    override fun callback(models: List<Any>) {
        if (models.isNotEmpty()) {
            termModel.set((models as MutableList<TermModel>?)?.first())
            activity.binding.defDeviceSnTv?.tag = termModel.get()
            activity.binding.defDeviceSnTv?.text = termModel.get()?.tmSerialNo
        }
    }
}
