/*
 * Adds string-typed shop settings to ShopSimpleInfoModel; each defaults to "0", except
 * orderRefundMark, which defaults to "00".
 */
package com.talvatia.pay.saas.model

class CreateShopInfoModel:ShopSimpleInfoModel() {
    var expressFee: String = "0"
    var expressDistance: String = "0"
    var expressStartFare: String = "0"
    var autoOrder: String = "0"
    var labelPrintCount: String = "0"
    var orderRefundMark: String = "00"
}
