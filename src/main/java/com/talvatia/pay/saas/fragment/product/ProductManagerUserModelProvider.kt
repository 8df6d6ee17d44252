/*
 * Supplies the currently logged-in user as a function object, reading it from the login controller
 * on each call.
 */
package com.talvatia.pay.saas.fragment.product

import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.UserModel

internal object ProductManagerUserModelProvider : () -> UserModel? {
    /**
     * 获取当前登录用户的信息。
     **/
    override fun invoke(): UserModel? {
        return LoginCtrl.getInstance().userModel
    }
}
