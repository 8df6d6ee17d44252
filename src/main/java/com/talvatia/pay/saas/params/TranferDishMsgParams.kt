/*
 * Holds the fields of a transfer-dish message, passing the code "12" to BaseMsgParams; source
 * items appear both as sets and as single numbers, each in own and third-party form.
 */
package com.talvatia.pay.saas.params

class TranferDishMsgParams : BaseMsgParams("12") {
    /**
     * 原订单号
     */
    var orderNo = 0L

    /**
     * 三方订单号
     */
    var thirdOrderNo: String? = null

    /**
     * 原头号明细号集合
     */
    var srcDetailSet: Set<Long>? = null

    /**
     * 原三方预点单号集合
     */
    var srcThirdDetailSet: Set<String>? = null

    /**
     * 原头号明细号
     */
    var srcDetailNo: Long? = null

    /**
     * 原三方预点单号
     */
    var srcThirdDetailNo: String? = null

    /**
     * 转菜数量
     */
    var dishNumber: Double? = null

    /**
     * 终端唯一标识码，手机串号或保存在手机的唯一编码
     */
    var phoneSn: String? = null
    var fromTableTalvatiaId: String? = null
    var toTableTalvatiaId: String? = null
    /**
     * Starts as an empty string, not null, unlike the other optional fields.
     */
    var oldTableNm: String = ""
}
