package com.talvatia.pay.saas.delegate

import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.saas.jarmodel.OrderModel

import kotlinx.coroutines.CoroutineScope

/**
 * Reloads the order and rejects the cancel or refund request with the given reason.
 */
internal class RejectCancelOrderTask(
    private val delegate: OrderHandleDelegate,
    private val om: OrderModel,
    private val cancelReason: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The reason is captured when this block is built, and the order is reloaded only when the
        // block runs, just before the reject request.
        val m = delegate.getNewOrderModel(om)
        delegate.orderCancel(DataConstants.CancelType.CancelReject, m, cancelReason)
    }
}
