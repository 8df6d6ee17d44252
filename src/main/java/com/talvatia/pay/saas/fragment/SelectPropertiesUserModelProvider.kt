/*
 * Returns the current user model from the LoginCtrl singleton, read again on each invocation.
 */
package com.talvatia.pay.saas.fragment

import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.UserModel

internal object SelectPropertiesUserModelProvider : () -> UserModel {
    override fun invoke(): UserModel {
        return LoginCtrl.getInstance().userModel
    }
}
