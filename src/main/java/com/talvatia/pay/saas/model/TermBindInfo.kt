/*
 * Serializable record linking a terminal to a table, area and seat (seat count defaults to 1),
 * plus its serial number and QR code URL.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

class TermBindInfo : Serializable {
    var termId: String = ""

    var tableSn: Int = 0
    var tableNm: String = ""
    var areaId: Long? = null
    var areaName: String = ""
    var seatNum: Long? = 1

    var tmSerialNo: String = ""

    var qrCodeUrl: String = ""
}
