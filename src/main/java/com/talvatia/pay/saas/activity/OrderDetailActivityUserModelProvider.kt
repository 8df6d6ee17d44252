/*
 * Returns the current user's model from the LoginCtrl singleton, typed as non-null.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.UserModel

/**
 * 获取用户信息。
 */
internal object OrderDetailActivityUserModelProvider : () -> UserModel {
    override fun invoke(): UserModel = LoginCtrl.getInstance().userModel
}
