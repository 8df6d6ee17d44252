/*
 * Supplies the logged-in user's model by reading it from the LoginCtrl singleton on every call.
 */
package com.talvatia.pay.saas.fragment

import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.UserModel

internal object SelectParcticeUserModelProvider : () -> UserModel {
    override fun invoke(): UserModel {
        return LoginCtrl.getInstance().getUserModel()
    }
}
