/*
 * Serializable QR code record linking an e-code name and URL to goods ids.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

//二维码信息
class ProductCodeModel : Serializable {
    var eCode: String = ""//e码
    var eCodeName: String = "" //e码名称
    var qrCodeUrl: String = "" //二维码url
    var goodsIdList: MutableList<Long> = mutableListOf()//商品ids
}
