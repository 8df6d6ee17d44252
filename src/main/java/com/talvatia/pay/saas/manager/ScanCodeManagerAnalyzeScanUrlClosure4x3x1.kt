package com.talvatia.pay.saas.manager

import com.talvatia.pay.saas.dialog.HintDialog

import kotlin.jvm.functions.Function2

/**
 * Stateless callback whose only effect is closing the dialog, whichever button was pressed.
 */
internal object ScanNotPermissionCallback :
    Function2<HintDialog, Boolean, Unit> {
    override fun invoke(dialog: HintDialog, isSumbit: Boolean) {
        dialog.dismiss()
    }
}
