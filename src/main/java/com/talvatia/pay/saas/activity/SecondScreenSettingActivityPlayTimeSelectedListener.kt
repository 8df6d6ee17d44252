/*
 * Applies the chosen play interval to the activity: the label text, the tag holding the seconds,
 * and the loop time of both banners.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.KeyValueModel

class SecondScreenSettingActivityPlayTimeSelectedListener(private val activity: SecondScreenSettingActivity) :
    SelectFragment.OnComfirmListener {
    override fun callback(models: List<Any>) {
        if (models.isNotEmpty()) {
            // Only the first model is used, and its value must be a Long count of seconds or the
            // cast throws; for example, 5 gives a 5000 ms loop.
            val model = models.first() as KeyValueModel
            val value = model.value as Long
            activity.binding.playTimeTv.text = model.key
            activity.binding.playTimeTv.tag = value
            activity.binding.banBanner.setLoopTime(value * 1000L)
            activity.binding.allPicBanner.setLoopTime(value * 1000L)
        } else {
            activity.binding.playTimeTv.text = ""
            activity.binding.playTimeTv.tag = null
            //default: three seconds per page
            activity.binding.banBanner.setLoopTime(3000)
            activity.binding.allPicBanner.setLoopTime(3000)
        }
    }
}
