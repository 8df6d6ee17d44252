/*
 * Serializable holder whose two fields default to 0 and an empty string.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

class SpecBindProduct:Serializable {

    /**
     * 关联商品id
     */
    var goodsId:Int = 0

    /**
     * 关联商品名称
     */
    var goodsName:String = ""
}
