package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.UserModel

/**
 * Reads the user at each call, so it reflects the latest login.
 */
internal object NewCasiherActivityMUserModelClosure2 : () -> UserModel? {
    override fun invoke(): UserModel? {
        return LoginCtrl.getInstance().userModel
    }
}
