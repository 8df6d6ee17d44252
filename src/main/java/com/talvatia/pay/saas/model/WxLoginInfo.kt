/*
 * Login result holding either the bound merchant list or, if unbound, unionId and openId, plus
 * keys for scan login and polling.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

class WxLoginInfo: Serializable {
    var bindAccountkey = ""
    //绑定账户列表
    var bindMchntList: List<WxUserInfo>? = null
    //未绑定则返回unionId openId
    var unionId = ""
    var openId = ""

    //是否绑定，01为已绑定
    var isBindAccount = ""
    var loginKey ="" //扫码登录标识
    var pollingkey =""//标识 （轮询查询标识）

    /**
     * 是否绑定
     */
    fun hasBindAccount():Boolean{
        // Only the exact code "01" counts as bound.
        return "01" == isBindAccount
    }
}
