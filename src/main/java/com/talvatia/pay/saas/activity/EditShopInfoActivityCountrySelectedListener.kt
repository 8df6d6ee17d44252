/*
 * Applies a country chosen in a SelectFragment to the shop being edited. The choice is kept on the
 * activity and its value is written into shopDataModel.country. Only when that value differs from
 * the previous one does the code clear the address, switch between the shop-site and time-zone
 * fields, and update the country label.
 */
package com.talvatia.pay.saas.activity

import android.view.View
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.CountryModel

class EditShopInfoActivityCountrySelectedListener(private val activity: EditShopInfoActivity) : SelectFragment.OnComfirmListener {
    override fun callback(models: List<Any>) {
        if (models.isNotEmpty()) {
            activity.coutryModel = models.first() as CountryModel
            // whether the shop was in China before the change
            val isLast = activity.shopDataModel?.isChina() == true
            val lastCode: String? = activity.shopDataModel?.country
            activity.shopDataModel?.country = "${activity.coutryModel!!.value}"
            // Picking the same country again, or having a null shopDataModel, leaves the address
            // and fields untouched.
            if (activity.shopDataModel?.country != lastCode) {
                activity.shopDataModel?.address = ""
                if (activity.shopDataModel?.isChina() == true) {
                    // When isChina() holds, no time zone is shown, so the stored one is emptied.
                    activity.shopDataModel?.timeZoneVal = ""
                    activity.binding.timeZoneTv.visibility = View.GONE
                    activity.binding.timeZoneTitleTv.visibility = View.GONE
                    activity.binding.shopSiteTv.visibility = View.VISIBLE
                } else {
                    activity.binding.shopSiteTv.visibility = View.GONE
                    activity.binding.timeZoneTv.visibility = View.VISIBLE
                    activity.binding.timeZoneTitleTv.visibility = View.VISIBLE
                    // Region codes and the city name are cleared only when isChina() held before
                    // the change; moving between two other countries keeps them.
                    if (isLast) {
                        activity.shopDataModel?.cityId = ""
                        activity.shopDataModel?.provCd = ""
                        activity.shopDataModel?.regionCd = ""
                        activity.shopDataModel?.countyCd = ""
                        activity.shopDataModel?.cityName = ""
                    }
                }
                activity.binding.countryTv.text = activity.coutryModel!!.key
            }
        }
    }
}
