/*
 * Closes the hint dialog and finishes the shop-creation activity, whichever button was chosen.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.dialog.HintDialog

internal class CreateShopActivityEmailRegisteredHandler(private val activity: CreateShopActivity) :
    (HintDialog, Boolean) -> Unit {
    override fun invoke(dialog: HintDialog, yes: Boolean) {
        dialog.dismiss()
        activity.finish()
    }
}
