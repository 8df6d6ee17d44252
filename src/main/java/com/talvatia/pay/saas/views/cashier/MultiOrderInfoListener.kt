/*
 * Handles the reply to a multi-order info query. If the cashier work judges the returned order
 * finished, it completes the multi-order flow. Otherwise it passes the reply on, closes the dialog
 * and reports the HTTP error captured at construction.
 */
package com.talvatia.pay.saas.views.cashier

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.jarmodel.OrderModel

class MultiOrderInfoListener(
    private val work: CashierActionWork,
    private val clearDesk: Boolean,
    private val listener: OnDataListener<OrderModel>?,
    private val status: HttpStatus<Any>
) : OnDataListener<OrderModel> {
    override fun callBack(status2: HttpStatus<OrderModel>?) {
        val om = status2?.obj
        if (work.overOrderModel(om)) {
            // The om!! relies on overOrderModel returning false for a null order.
            work.onMuliOrderDone(om!!, clearDesk)
        } else {
            listener?.callBack(status2)
            ActivityManager.getInstance().dismissDialog()
            // Uses the status given at construction, not status2.
            ActivityManager.getInstance().handleHttpError(status)
        }
    }
}
