/*
 * Gives the logged-in user's model from LoginCtrl as a no-argument function, read again on every
 * call.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.UserModel

object BatchChangeProductInfoActivityUserModelProvider : () -> UserModel {
    override fun invoke(): UserModel {
        return LoginCtrl.getInstance().userModel
    }
}
