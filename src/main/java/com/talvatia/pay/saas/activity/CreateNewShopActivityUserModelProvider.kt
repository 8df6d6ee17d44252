/*
 * Reads the current user model from LoginCtrl on each invocation, so the result may be null.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.UserModel

internal object CreateNewShopActivityUserModelProvider : () -> UserModel? {
    override fun invoke(): UserModel? = LoginCtrl.getInstance().userModel
}
