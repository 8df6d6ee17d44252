/*
 * Parses a successful response into CountryModel entries. Each entry's key is set to its Chinese
 * or English name, chosen by the current locale, and its value to the country code. The listener
 * always gets a list in obj, which is empty when the request failed or parsing threw.
 */
package com.talvatia.pay.saas.data

import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.model.CountryModel
import com.talvatia.pay.translate.I18nUtils
import com.google.gson.reflect.TypeToken

class GetCountryCdCallback internal constructor(
    private val listener: OnDataListener<List<CountryModel>>
) : HttpCallback() {

    override fun onResponse(status: HttpStatus<Any>) {
        // Starting empty means a failed request or a parse error still hands the listener an empty
        // list instead of the raw obj.
        var countryModels: MutableList<CountryModel> = ArrayList()
        if (status.success) {
            try {
                countryModels = ObjectJsonMapper.parseJsonList(
                    "${status.obj}",
                    object : TypeToken<List<CountryModel>>() {})
                // Key-setting errors are caught on their own, so the parsed list is still
                // delivered. Entries before the failing one keep their keys, and later ones are
                // left unset.
                try {
                    for (model in countryModels) {
                        if (I18nUtils.isChineseLocale()) {
                            model.setKeyAndValue(model.countryCn,
                                model.countryCode)
                        } else {
                            model.setKeyAndValue(model.countryEn,
                                model.countryCode)
                        }
                    }
                } catch (e: Exception) {
                    XLog.i("getCountryCd Exception: " + e.message)
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                XLog.i("getCountryCd Exception: " + e.message)
                e.printStackTrace()
            }
        }

        status.obj = countryModels
        listener.callBack(status as HttpStatus<List<CountryModel>>)
    }
}
