/*
 * A Function2 callback for a HintDialog that dismisses the dialog on any button and ignores the
 * isSumbit flag.
 */
package com.talvatia.pay.saas.manager

import com.talvatia.pay.saas.dialog.HintDialog

import kotlin.jvm.functions.Function2

internal object ScanHintDismissCallback :
    Function2<HintDialog, Boolean, Unit> {
    override fun invoke(dialog: HintDialog, isSumbit: Boolean) {
        dialog.dismiss()
    }
}
