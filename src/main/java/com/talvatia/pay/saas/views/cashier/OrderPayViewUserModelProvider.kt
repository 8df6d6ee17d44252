/*
 * Supplies the logged-in user's model from LoginCtrl, reading it anew on each call.
 */
package com.talvatia.pay.saas.views.cashier

import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.UserModel

internal object OrderPayViewUserModelProvider : Function0<UserModel> {
    override fun invoke(): UserModel = LoginCtrl.getInstance().getUserModel()
}
