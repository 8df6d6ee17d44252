/*
 * Supplies the logged-in user's model, read from LoginCtrl on every call rather than cached.
 */
package com.talvatia.pay.saas.fragment.product

import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.UserModel

internal object RTProductFilterUserModelProvider : () -> UserModel {

    override fun invoke(): UserModel = LoginCtrl.getInstance().userModel
}
