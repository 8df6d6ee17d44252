package com.talvatia.pay.saas.model

import java.io.Serializable

/**
 * The category to delete (sent as goodsTypeData of DELETE_GOODS_TYPE).
 */
class DeleteTypeModel(@JvmField var typeId: Long?) : Serializable
