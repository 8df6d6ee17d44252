/*
 * Supplies the logged-in UserModel from LoginCtrl each time it is invoked, as a no-argument
 * function.
 */
package com.talvatia.pay.saas.fragment

import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.UserModel

internal object EditSmallSpecUserModelProvider : Function0<UserModel> {
    override fun invoke(): UserModel {
        return LoginCtrl.getInstance().userModel
    }
}
