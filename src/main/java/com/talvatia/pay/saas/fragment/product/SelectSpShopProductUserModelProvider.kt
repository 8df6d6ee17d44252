/*
 * Supplies the user model held by the LoginCtrl instance, read fresh on each call.
 */
package com.talvatia.pay.saas.fragment.product

import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.UserModel

internal object SelectSpShopProductUserModelProvider : () -> UserModel {
    override fun invoke(): UserModel = LoginCtrl.getInstance().userModel
}
