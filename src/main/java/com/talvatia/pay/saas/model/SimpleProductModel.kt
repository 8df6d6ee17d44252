/*
 * Holds a product's id, name, pictures, price and units, and derives display text from them; each
 * derived value falls back to an empty string when its sources are empty.
 */
package com.talvatia.pay.saas.model

import android.text.TextUtils
import com.talvatia.pay.saas.utils.StringHelp
import java.io.Serializable

data class SimpleProductModel(
    var goodsId: Long,
    var goodsName: String,
) : Serializable {
    var goodsLogo: String? = null
    var goodsPicTiny: String? = null
    var discountPrice = 0L
    var stockUnit: String? = null
    var stockZhUnit: String? = null

    /**
     * Prefers goodsPicTiny over goodsLogo, and treats a null or empty value as absent.
     */
    val picUrl: String
        get() = if (!TextUtils.isEmpty(goodsPicTiny)) {
            goodsPicTiny!!
        } else if (!TextUtils.isEmpty(goodsLogo)) {
            goodsLogo!!
        } else {
            ""
        }

    val showUnit: String
        get() = if (!TextUtils.isEmpty(stockZhUnit)) {
            stockZhUnit!!
        } else if (!TextUtils.isEmpty(stockUnit)) {
            StringHelp.getUnitName(stockUnit)
        } else {
            ""
        }

    val showPriceAndUnit: String
        get() {
            // When no unit is set, the label still ends with a bare slash.
            return StringHelp.formatSymbolMoneyFen(discountPrice) + "/" + showUnit
        }

}
