/*
 * A dialog button callback that closes the HintDialog whether isSumbit is true or false.
 */
package com.talvatia.pay.saas.manager

import com.talvatia.pay.saas.dialog.HintDialog

internal object ScanFuncNotSupportCallback :
    Function2<HintDialog, Boolean, Unit> {
    override fun invoke(dialog: HintDialog, isSumbit: Boolean) {
        dialog.dismiss()
    }
}
