/*
 * Returns LoginCtrl's current UserModel, read afresh on each call; the result may be null.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.UserModel

internal object BaseShopFormActivityUserModelProvider : (() -> UserModel?) {
    override fun invoke(): UserModel? {
        return LoginCtrl.getInstance().userModel
    }

}
