/*
 * Dialog callback that only dismisses the hint dialog and ignores isSave.
 */
package com.talvatia.pay.saas.adapter

import com.talvatia.pay.saas.dialog.HintDialog

internal object EleTakeoutCancelHintCallback : (HintDialog, Boolean) -> Unit {

    override fun invoke(dialog: HintDialog, isSave: Boolean) = dialog.dismiss()

}
