/*
 * Immutable sheet submission result whose getResultStr fills a localized template with
 * takeStockNo, then msg.
 */
package com.talvatia.pay.saas.model

import com.talvatia.pay.saas.db.R
import com.talvatia.pay.translate.I18nUtils

data class PreSheetAddResult(
    val takeStockNo: String,
    val submitStatus: Boolean,
    val msg: String
):BaseModel(){

    fun getResultStr():String{
        return I18nUtils.getString(R.string.yu_pan_dian_dan_byisers, takeStockNo, msg)
    }
}
