package com.talvatia.pay.saas.model

import java.io.Serializable

/**
 * A sub group sent with a product category save (GoodsTypeData.subGoodsTypeList). typeId is kept
 * for an existing sub group so the server can match it; a new one has none.
 */
class AddSubTypeModel(
    @JvmField var typeName: String?,
    @JvmField var reserve1: String?
) : Serializable {
    @JvmField
    var typeId: Long? = null
}
