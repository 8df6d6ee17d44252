/*
 * Holds merchant settings as string fields that default to empty text. It offers a field-by-field
 * clone and two flag checks that each compare against one exact code.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

class MchntInfoModel : Serializable, Cloneable {

    //商户号
    var mchntCd = ""

    //门店名
    var mchntShopName = ""

    //商户LOGO
    var merLogo = ""

    //小票LOGO
    var receiptLogo = ""

    var busiModel = ""

    //联系人
    var principalName: String = ""

    //限制业务
    var limitBusiModel: String = ""

    //是否开启合单收银
    var isOpenBatch: String = "0"

    var alipaySecCategory: String? = ""

    //熟鲜易开启数据同步
    var syncOrderToFzg = ""

    //是否E店宝订单同步到uns(01)
    var deccaUnsaasSync = ""

    //商户描述
    var merDesc = ""

    //时区
    var timeZoneVal: String = ""

    /**
     * Returns a shallow copy made by Object.clone. The call is allowed because the class
     * implements Cloneable.
     */
    @Throws(CloneNotSupportedException::class)
    public override fun clone(): Any {
        return super.clone()
    }

    fun isSyncOrderToFzg(): Boolean {
        return "1".equals(syncOrderToFzg)
    }

    /**
     * Only the exact text "01" counts as enabled, whereas isSyncOrderToFzg expects "1".
     */
    fun isDeccaUnsaasSync(): Boolean {
        return "01".equals(deccaUnsaasSync)
    }
}
