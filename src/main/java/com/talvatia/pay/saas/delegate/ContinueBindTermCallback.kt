package com.talvatia.pay.saas.delegate

import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.dialog.BaseDialog
import com.talvatia.pay.saas.dialog.BindTermHitDialog

/**
 * Bind-term callback: re-runs the terminal binding check with the options chosen in the dialog.
 */
class ContinueBindTermCallback internal constructor(
    private val delegate: OrderHandleDelegate,
    private val onDataListener: OnDataListener<Any?>?
) : BindTermHitDialog.BindTermCallBack {

    override fun continueBind(dialog: BaseDialog, bindToMer: Boolean, bindToShop: Boolean) {
        // The dialog passes merchant first, then shop, but checkTermBinding takes shop first, so
        // the arguments are swapped here on purpose; keeping the dialog's order would bind to the
        // wrong target.
        delegate.checkTermBinding(bindToShop, bindToMer, onDataListener)
    }
}
