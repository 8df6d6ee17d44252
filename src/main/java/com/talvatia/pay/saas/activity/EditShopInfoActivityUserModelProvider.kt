/*
 * Returns the current user from the LoginCtrl singleton on each call.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.UserModel

object EditShopInfoActivityUserModelProvider : () -> UserModel {
    override fun invoke(): UserModel = LoginCtrl.getInstance().userModel
}
