/*
 * Supplies the logged-in user's model on each call, reading LoginCtrl's singleton at call time
 * rather than keeping a copy.
 */
package com.talvatia.pay.saas.fragment.product

import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.UserModel

internal object SelectGoodsSpecUserModelProvider : Function0<UserModel> {
    override fun invoke(): UserModel {
        return LoginCtrl.getInstance().userModel
    }
}
