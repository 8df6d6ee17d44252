/*
 * Returns the current UserModel from LoginCtrl on each call, so it can be passed wherever a () ->
 * UserModel is expected.
 */
package com.talvatia.pay.saas.activity.login

import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.UserModel

internal object SelectAccountUserModelProvider : Function0<UserModel> {
    override fun invoke(): UserModel {
        return LoginCtrl.getInstance().getUserModel()
    }
}
