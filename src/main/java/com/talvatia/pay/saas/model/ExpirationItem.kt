/*
 * A shelf-life record for one goods batch, with dates and remaining days kept as strings.
 */
package com.talvatia.pay.saas.model

/**
 * 保质期 模型
 */
class ExpirationItem : BaseModel() {
    var batchSsn=""
    var goodsName =""
    var proDate =""
    var dueDate=""
    var dueDays ="0"
    var goodsId:Long = 0

}
