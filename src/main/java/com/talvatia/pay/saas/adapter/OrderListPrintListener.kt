/*
 * Passes print requests from the print dialog to the list holder's delegate, with the order and
 * the chosen print action, but only when an order is present.
 */
package com.talvatia.pay.saas.adapter

import com.talvatia.pay.saas.dialog.MorePrintDialog
import com.talvatia.pay.saas.jarmodel.OrderModel

internal class OrderListPrintListener(private val holder: OrderListAdapter.HolderView) : MorePrintDialog.OnPrintHListener {
    override fun print(orderModel: OrderModel?, action: MorePrintDialog.ORDER_PRINT_ACTION) {
        if (orderModel != null) {
            holder.delegate?.doPrint(orderModel,action)
        }
    }
}
