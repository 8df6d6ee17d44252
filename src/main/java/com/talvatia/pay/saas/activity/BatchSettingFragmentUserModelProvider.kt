/*
 * Returns the current UserModel, read from the LoginCtrl singleton on each call.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.UserModel

internal object BatchSettingFragmentUserModelProvider : () -> UserModel {
    override fun invoke(): UserModel {
        return LoginCtrl.getInstance().userModel
    }
}
