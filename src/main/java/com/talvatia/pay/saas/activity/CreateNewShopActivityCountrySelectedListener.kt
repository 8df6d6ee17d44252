/*
 * Applies a country pick to the shop being created, and does nothing unless the country value
 * actually changes. On a change, the address is cleared and the form switches between a shop-site
 * field for China and time-zone fields elsewhere. Leaving China also wipes the domestic region
 * codes.
 */
package com.talvatia.pay.saas.activity

import android.view.View
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.CountryModel

class CreateNewShopActivityCountrySelectedListener(private val activity: CreateNewShopActivity) : SelectFragment.OnComfirmListener {
    override fun callback(models: List<Any>) {
        if (models.isNotEmpty()) {
            activity.coutryModel = models.first() as CountryModel
            // Captured before the country is overwritten, so the later branch can tell whether the
            // shop was in China before this pick.
            val isChina = (activity.shopDataModel?.isChina() ?: false)
            // If shopDataModel is null, the old and new values both read null, so the change
            // branch is skipped.
            val oldCountry = activity.shopDataModel?.country
            activity.shopDataModel?.country = activity.coutryModel?.value.toString()
            if (activity.shopDataModel?.country != oldCountry) {
                activity.shopDataModel?.address = ""
                if (activity.shopDataModel?.isChina() == true) {
                    // The time zone is cleared for China because the time-zone fields are hidden
                    // there.
                    activity.shopDataModel?.timeZoneVal = ""
                    activity.binding.timeZoneTv.visibility = View.GONE

                    activity.binding.timeZoneTitleTv.visibility = View.GONE
                    activity.binding.shopSiteTv.visibility = View.VISIBLE
                } else {
                    activity.binding.shopSiteTv.visibility = View.GONE
                    activity.binding.timeZoneTv.visibility = View.VISIBLE
                    activity.binding.timeZoneTitleTv.visibility = View.VISIBLE
                    // Switching away from China clears the domestic address codes
                    if (isChina) {
                        activity.shopDataModel?.cityId = ("")
                        activity.shopDataModel?.provCd = ("")
                        activity.shopDataModel?.regionCd = ("")
                        activity.shopDataModel?.countyCd = ("")
                        activity.shopDataModel?.cityName = ("")
                    }
                }
                // The label updates only on a real change; picking the same country again leaves
                // it as is.
                activity.binding.countryTv.text = activity.coutryModel!!.key
            }
        }
    }
}
