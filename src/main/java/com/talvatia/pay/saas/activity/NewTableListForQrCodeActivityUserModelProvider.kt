/*
 * Supplies the logged-in user by reading LoginCtrl's userModel on every call rather than caching
 * it.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.UserModel

/**
 * 提供用户信息的方法
 *
 */
internal object NewTableListForQrCodeActivityUserModelProvider:()->UserModel{
    override fun invoke(): UserModel {
        return LoginCtrl.getInstance().userModel
    }

}
