/*
 * Print job data made up of the shop name, the print type and the label items to print.
 */
package com.talvatia.pay.saas.model

class SPProductPrintLabelModel {
   // 1/普通打印版 2/会员版
    var printType = "1"

    var shopName = ""
    var validProducts: List<SPProductPrintLabelItemModel>? = null
}
