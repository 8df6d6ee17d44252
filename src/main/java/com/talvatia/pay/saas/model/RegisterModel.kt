/*
 * Serializable holder for registration and SMS login fields; every field starts null except the
 * mobile area code, which defaults to 86.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

class RegisterModel : Serializable {
    /**手机号*/
    var mobile: String? = null

    /**请求短信验证码返回码*/
    var bizId: String? = null

    /**验证码*/
    var smsCode: String? = null

    /**返回的登录编码*/
    var loginCode: String? = null

    /**商户号*/
    var mchntCd: String? = null

    /***注册, 获取短信的时候不需要这两个值*/
    var busiModel: String? = null

    var localMoblieAreaCode = "86"
}
