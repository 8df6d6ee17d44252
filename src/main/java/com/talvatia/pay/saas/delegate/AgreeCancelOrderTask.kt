/*
 * Runs as a suspend task on a coroutine scope: it refreshes the order through the delegate, then
 * shows a warning dialog whose confirm action agrees to the pending cancel or refund request.
 */
package com.talvatia.pay.saas.delegate

import android.app.Activity

import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.saas.dialog.DialogUtils
import com.talvatia.pay.saas.jarmodel.OrderModel

import kotlinx.coroutines.CoroutineScope

/**
 * Reloads the order and asks for confirmation before agreeing to the cancel or refund request.
 */
internal class AgreeCancelOrderTask(
    private val delegate: OrderHandleDelegate,
    private val om: OrderModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val m = delegate.getNewOrderModel(om)
        val title = FyRes.getString(R.string.dialog_warm_tips)
        // When isXiaoChengXuApplyRefund is true, the message asks to confirm a refund; otherwise
        // it asks to confirm cancelling the order.
        val message: CharSequence = if (m.isXiaoChengXuApplyRefund()) FyRes.getString(R.string.dialog_confirm_agree_refund)
        else FyRes.getString(R.string.dialog_confirm_agree_cancel_order)
        DialogUtils.showWarnDialog(delegate.activity as Activity, title, message, null) { dialog, _ ->
            dialog.dismiss()
            // The refreshed model m, not the one passed in, is sent with CancelAgree and no
            // reason.
            delegate.orderCancel(DataConstants.CancelType.CancelAgree, m, null)
        }
    }
}
