/*
 * Serializable flags for whether a goods name or barcode already exists.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

class ProductInfoCheckModel : Serializable {
    var isExistGoodsName: Boolean = false
    var isExistGoodsBarCode: Boolean = false
}
