/*
 * Holds a service fee setup: time window, hourly amount, cap, overtime detail and fee type code.
 */
package com.talvatia.pay.saas.model

class ServiceFeeModel {
    var beginTime: String = ""//起止时间
    var endTime: String = ""
    var perHourAmt: Long = 0L//每小时费用
    var cappingFee: String = ""//封顶费用
    var overTimeFeeDetail: OverTimeFeeDetailModel? = null
    var serviceFeeType: String = "00" //00: 固定费用
    //01: 时间段费用
}
