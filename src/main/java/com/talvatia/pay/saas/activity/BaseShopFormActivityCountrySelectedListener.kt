/*
 * Applies a country picked in a SelectFragment to a BaseShopFormActivity. Nothing changes unless
 * the new country differs from the stored one; the same holds when shopDataModel is null. On a
 * change the address is cleared. The form then switches either to the China layout, which shows
 * the site field and hides and resets time zone, amount format and currency position, or to the
 * other layout.
 */
package com.talvatia.pay.saas.activity

import android.view.View
import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.CountryModel
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.pay.saas.R

class BaseShopFormActivityCountrySelectedListener(private val shopForm: BaseShopFormActivity) :
    SelectFragment.OnComfirmListener {
    override fun callback(models: List<Any>) {
        if (models.isNotEmpty()) {
            shopForm.coutryModel = models.first() as CountryModel

            // Read before the country is overwritten, so a move away from China can still be
            // detected below.
            val beforeIsChina =
                shopForm.shopDataModel?.isChina() ?: false
            val oldCountry = shopForm.shopDataModel?.country
            shopForm.shopDataModel?.country = shopForm.coutryModel?.value.toString()
            if (shopForm.shopDataModel?.country != oldCountry) {
                shopForm.shopDataModel?.address = ""
                //是中国，隐藏时区和金额格式设置
                if (shopForm.shopDataModel?.isChina() == true) {
                    shopForm.shopDataModel?.timeZoneVal = ""
                    shopForm.setTimeZoneVisibility(false)
                    shopForm.setAmtFormatVisibility(false)
                    shopForm.setCurrencyPositionVisibility(false)
                    shopForm.shopSiteTv.visibility = View.VISIBLE
                    shopForm.shopDataModel?.amtFormat = ""
                    shopForm.shopDataModel?.currencyPosition = "1"
                    shopForm.amtFormatTv.text = I18nUtils.getString(R.string.gen_sui_xi_tong)
                    shopForm.currencyPositionTv.text =
                        I18nUtils.getString(R.string.zai_jin_e_hou)
                } else {
                    shopForm.shopSiteTv.visibility = View.GONE
                    shopForm.setTimeZoneVisibility(true)
                    shopForm.setAmtFormatVisibility(true)
                    // The currency position row appears only once an amount format is already set.
                    shopForm.setCurrencyPositionVisibility(!shopForm.shopDataModel?.amtFormat.isNullOrEmpty())
                    // Region codes and city name are cleared only when leaving China; moving
                    // between two other countries keeps them.
                    if (beforeIsChina) {
                        shopForm.shopDataModel?.cityId = ""
                        shopForm.shopDataModel?.provCd = ""
                        shopForm.shopDataModel?.regionCd = ""
                        shopForm.shopDataModel?.countyCd = ""
                        shopForm.shopDataModel?.cityName = ""
                    }
                }
                // Label shows the selected model's key.
                shopForm.countryTv.text = shopForm.coutryModel!!.key
            }
        }
    }
}
