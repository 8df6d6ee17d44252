/*
 * Handles the answer from the dialog that unbinds the JD take-out shop. On a positive answer it
 * sends the cancel request and toasts the server message. On success it marks data as closed and
 * notifies the listener. The dialog closes at once either way, before the response arrives.
 */
package com.talvatia.pay.saas.adapter

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.dialog.HintDialog
import com.talvatia.pay.saas.model.FuncMenuModel
import com.talvatia.pay.saas.utils.AppInfoUtils

internal class JdTakeOutUnbindCallback(private val data: FuncMenuModel, private val onDataSetChanged: (() -> Unit)?) : (HintDialog, Boolean) -> Unit {

    override fun invoke(dialog: HintDialog, isPositive: Boolean) {
        if (isPositive) {
            DataManager.getInstance().jdTakeOutAuthShopCancel { status: HttpStatus<Any> -> AppInfoUtils.toast(status.msg)
                if (status.success) {
                    data.isOpen = false
                    onDataSetChanged?.invoke()
                }
            }
        }
        dialog.dismiss()
    }

}
