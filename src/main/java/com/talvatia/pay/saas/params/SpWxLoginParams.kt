/*
 * Serializable login request. Every field starts as "", but each is nullable, so callers may still
 * assign null.
 */
package com.talvatia.pay.saas.params

import java.io.Serializable

class SpWxLoginParams : Serializable {
    var openId: String? = ""
    var account: String? = ""
    var unionId: String? = ""
    var loginKey: String? = ""
    var loginPwd: String? = ""
    var bindType: String? = ""
    var key: String? = ""
    var mchntCd: String? = ""
}
