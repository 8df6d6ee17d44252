/*
 * Serializable currency triple; when currencyUnit is omitted, its default is read from a localized
 * string resource at construction time.
 */
package com.talvatia.pay.saas.model

import com.talvatia.pay.saas.R
import com.talvatia.pay.translate.I18nUtils

import java.io.Serializable

data class CurrencyModel(
    var currencySign: String = "￥",
    var currencyUnit: String = I18nUtils.getString(R.string.yuan),
    var currencyCode: String = "CNY"
) : Serializable
