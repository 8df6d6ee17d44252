package com.talvatia.pay.saas.model

/**
 * A spec of a product's self-service terminal spec list is a ShopSpecModel (ShopSpecInfo.specInfoList).
 */
typealias GoodsSpecInfoModel = ShopSpecModel
