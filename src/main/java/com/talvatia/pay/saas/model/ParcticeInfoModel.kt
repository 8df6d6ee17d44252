/*
 * Serializable holder of two ShopSpecModel lists; both start empty and are never null.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

//做法数据和规格
class ParcticeInfoModel : Serializable {
    var tScteCustomPracticeInfoList: MutableList<ShopSpecModel> = mutableListOf()
    var tScteGoodsSpecTempList: MutableList<ShopSpecModel> = mutableListOf()
}
