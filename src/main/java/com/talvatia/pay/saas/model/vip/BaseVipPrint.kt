package com.talvatia.pay.saas.model.vip

import java.io.Serializable

/**
 * What every member ticket prints: when, which order, which member, which shop, and which copy.
 */
open class BaseVipPrint : Serializable {
    var payTime: String? = "" //支付时间
    var orderNo: String? = "" //订单号
    var vipNo: String? = "" //会员号
    var vipName: String? = "" //会员名称
    var phone: String? = ""
    var shopName: String? = "" //商户名称
    var cashierId: String? = "" //收银员
    var index: Int = 0 //第几联
}
