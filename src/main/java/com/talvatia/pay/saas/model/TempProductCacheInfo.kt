/*
 * Serializable holder for a temporary product's name, price, print id, unit and its weighing,
 * fixed-price and custom-weight flags; toString lists every field.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

class TempProductCacheInfo : Serializable {
    var productName: String = ""

    var productPrice: Long = 0

    var printId: String = ""

    var unitEngId: String = ""

    var unitName: String = ""

    var isWeighGoods = false

    var isFixPrice = false

    var isCustomWeight = false

    override fun toString(): String {
        return "TempProductCacheInfo(productName='$productName', productPrice=$productPrice, printId='$printId', unitEngId='$unitEngId', unitName='$unitName', isWeighGoods=$isWeighGoods, isFixPrice=$isFixPrice, isCustomWeight=$isCustomWeight)"
    }


}
