/*
 * Serializable invoice field row: description, identifier, reserve1 flag string and invoice type.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

class InvoiceModel : Serializable {

    var rowId: Long = 0

    /**
     * 字段描述
     */
    var fieldDesc = ""

    /**
     * 字段标识
     */
    var fieldId = ""

    /**
     * 预留字段1，第一位为（0如果汇总）（1如果桌号，1000人数，1001备注）
     */
    var reserve1 = ""

    // 发票类型
    var invoiceType = ""
}
