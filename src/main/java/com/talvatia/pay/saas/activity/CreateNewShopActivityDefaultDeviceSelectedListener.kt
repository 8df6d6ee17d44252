/*
 * Records the device picked as the new shop's default. The first selected TermModel is stored in
 * the shared AtomicReference and shown on defDeviceSnTv by its serial number.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.TermModel
import java.util.concurrent.atomic.AtomicReference

class CreateNewShopActivityDefaultDeviceSelectedListener(
    val termModel: AtomicReference<TermModel?>,
    val activity: CreateNewShopActivity
) : SelectFragment.OnComfirmListener {

    override fun callback(models: List<Any>) {
        // An empty selection keeps the earlier default.
        if (models.isEmpty()) {
            return
        }
        termModel.set(models.first() as TermModel)
        activity.binding.defDeviceSnTv?.let {
            it.tag = termModel.get()
            it.text = termModel.get()?.tmSerialNo
        }
    }
}
