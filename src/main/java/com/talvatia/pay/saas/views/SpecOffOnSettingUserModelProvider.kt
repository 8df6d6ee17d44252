/*
 * Exposes the logged-in user model from LoginCtrl as a parameterless function returning a nullable
 * UserModel.
 */
package com.talvatia.pay.saas.views

import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.UserModel

internal object SpecOffOnSettingUserModelProvider : () -> UserModel? {

    override fun invoke(): UserModel? {
        return LoginCtrl.getInstance().getUserModel()
    }
}
