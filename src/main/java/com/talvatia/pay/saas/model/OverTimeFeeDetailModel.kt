/*
 * Overtime charge and duration, both kept as strings, with the charge defaulting to "0".
 */
package com.talvatia.pay.saas.model

class OverTimeFeeDetailModel {
    //超时费用
    var chargeTime: String = "0"

    //超时时长
    var time: String = ""

}
