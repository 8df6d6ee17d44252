/*
 * Function object that reads LoginCtrl's current user model afresh on every invoke, returning it
 * nullable.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.UserModel

internal object NewCasiherActivityUserModelProvider : () -> UserModel? {
    override fun invoke(): UserModel? {
        return LoginCtrl.getInstance().userModel
    }
}
