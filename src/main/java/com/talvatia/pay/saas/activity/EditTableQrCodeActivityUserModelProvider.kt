/*
 * Works as a function object that returns the logged-in user's model from LoginCtrl each time it
 * is invoked.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.UserModel

internal object EditTableQrCodeActivityUserModelProvider : () -> UserModel {
    override fun invoke(): UserModel {
        return LoginCtrl.getInstance().userModel
    }
}
