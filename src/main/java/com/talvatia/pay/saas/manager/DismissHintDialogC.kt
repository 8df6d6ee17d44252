/*
 * Dismiss-only callback for the "no permission" hint; it ignores the click flag.
 */
package com.talvatia.pay.saas.manager

import com.talvatia.pay.saas.dialog.HintDialog

object DismissHintDialogC : (HintDialog, Boolean) -> Unit {
    override fun invoke(hintDialog: HintDialog, isC: Boolean) {
        hintDialog.dismiss()
    }
}
