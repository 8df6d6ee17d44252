/*
 * Dismisses the dialog, then passes the same dialog and click flag to the wrapped callback. When
 * the callback is null, the dialog is only dismissed.
 */
package com.talvatia.pay.saas.manager

import com.talvatia.pay.saas.dialog.HintDialog

class HintDismissCallback(val callback: ((hintDialog: HintDialog, isConfirmClick: Boolean) -> Unit)?) :
    (HintDialog, Boolean) -> Unit {
    override fun invoke(hintDialog: HintDialog, isC: Boolean) {
        hintDialog.dismiss()
        callback?.invoke(hintDialog, isC)
    }
}
