package com.talvatia.pay.saas.model

import java.io.Serializable

/**
 * 开启了按采购单位采购
 * **/
class GoodsUnitConversionModel(
    var purchaseUnit: String? = null,//采购单位
    var purchaseConvertCount: Double = 1.0,//换算数量:1份小单位等于  采购单位的数量值
    var purchaseCount: Double = 1.0//采购单位个数
) : Serializable {
}
