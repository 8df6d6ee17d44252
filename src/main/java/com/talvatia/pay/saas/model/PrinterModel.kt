/*
 * Serializable printer binding record holding a shop id, a bindType code and two id lists, both
 * starting empty.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

class PrinterModel : Serializable {
    var tmTalvatiaId: String = ""

    var shopId: String = ""
    var bindType: String = ""//00 无规则 01 商品 02 商品分类
    var goodsIdList: MutableList<Long> = mutableListOf()
    var typesIdList: MutableList<Long> = mutableListOf()
}
