/*
 * Merchant application record with status texts, also usable as a key-value pair.
 */
package com.talvatia.pay.saas.model

/**
 * Not Serializable itself, and every inherited field is transient.
 */
class JDMchModel : KeyValueModel() {
    /**
     * id : 2
     * applyStatus : 2
     * applyStatusStr : 申请中
     * authStatusStr : 已授权
     */

    var id = 0
    var mchntCd = ""
    var userNick = ""
    var appKey = ""
    var applyStatus = ""
    var applyStatusStr = ""
    var authStatusStr = ""
    var venderId = ""

}
