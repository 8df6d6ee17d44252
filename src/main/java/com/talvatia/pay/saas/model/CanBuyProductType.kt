/*
 * Product type option whose equality depends only on typeId. Two instances with different typeName
 * values still compare equal when their ids match.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

class CanBuyProductType : KeyValueModel(), Serializable {
    var typeId:Long = 0

    var typeName = ""

    override fun equals(other: Any?): Boolean {
        if (other != null && other is CanBuyProductType) {
            val productType = other as CanBuyProductType
            return typeId == productType.typeId
        }
        return false
    }
}
