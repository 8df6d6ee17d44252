/*
 * Each call returns the login controller singleton's current user model, exposed as a function
 * value.
 */
package com.talvatia.pay.saas.views

import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.UserModel

internal object SpecAndPriceUserModelProvider : () -> UserModel {
    override fun invoke(): UserModel = LoginCtrl.getInstance().userModel
}
