/*
 * Carries a device's push settings; each flag is a nullable string that starts empty rather than
 * null.
 */
package com.talvatia.pay.saas.params

class UpdateMsgModel : BaseParams() {
    var deviceId: String? = ""
    var isTxnPush: String? = ""
    var isStockPush: String? = ""
    var isSupplyPush: String? = ""
    var isSensitiveOperPush: String? = ""
    var isAuditPush: String? = ""
    var isPaymentPush: String? = ""
}
