/*
 * Supplies the logged-in user's model from the login controller singleton, which may be null.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.UserModel

internal object CreateOrEditSpecFragmentUserModelProvider : () -> UserModel? {
    override fun invoke(): UserModel? {
        return LoginCtrl.getInstance().userModel
    }
}
