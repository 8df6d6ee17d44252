package com.talvatia.pay.saas.model

import java.io.Serializable

/**
 * 餐桌开台 ，记录人数及服务员打印
 */
class OpenDeskModel : Serializable {

    //台号
    var tableNm: String = "";

    //人数
    var seatNum: Int = 1

    var openCashierId: String = ""

    //服务端生成 新的台号，新开台时
    var termId: String = ""
}
