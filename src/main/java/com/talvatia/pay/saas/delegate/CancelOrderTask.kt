/*
 * Refreshes the order through the delegate, then opens a cancel-reason dialog whose callback
 * closes the dialog and cancels the order with the reason it supplies.
 */
package com.talvatia.pay.saas.delegate

import android.app.Activity

import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.jarmodel.OrderModel

import kotlinx.coroutines.CoroutineScope

/**
 * Reloads the order, asks for a cancel reason and then cancels the order with it.
 */
internal class CancelOrderTask(
    private val delegate: OrderHandleDelegate,
    private val model: OrderModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val m = delegate.getNewOrderModel(model)
        DialogUtils.showCancelReasonDialog(delegate.activity as Activity) { reason, dialog ->
            dialog.dismiss()
            // The reason from the dialog goes with the OrderCancel type and the refreshed model.
            delegate.orderCancel(DataConstants.CancelType.OrderCancel, m, reason)
        }
    }
}
