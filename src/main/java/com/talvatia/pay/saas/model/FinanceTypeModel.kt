package com.talvatia.pay.saas.model

/**
 * 商品类别分类信息
 */
data class FinanceTypeModel(
    val actonCode: String,
    val relateTypeId: Int,
    val reserve2: String,
    val sort: Int,
    val sourceShopId: Int,
    val tAppletState: String,
    val tJfscState: String,
    val tPadState: String,
    val tState: String,
    val theKitchenSort: Int,
    val typeId: Int,
    val typeName: String,
    val typePic: String
) : BaseModel()
