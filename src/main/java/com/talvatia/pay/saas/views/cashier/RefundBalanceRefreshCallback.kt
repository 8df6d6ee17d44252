/*
 * When called back, refreshes the pay view's customer balance only if the held pay model is a
 * balance payment. The callback's success flag, message and value are ignored.
 */
package com.talvatia.pay.saas.views.cashier

import com.talvatia.pay.saas.jarmodel.OrderPayModel
import com.talvatia.pay.saas.listener.Callback

class RefundBalanceRefreshCallback(private val orderPayModel: OrderPayModel, private val payView: OrderPayView) : Callback<OrderPayModel> {
    override fun onCallback(success: Boolean, msg: String, value: OrderPayModel?) {
        if (!orderPayModel.isBalance()) {
            return
        }
        payView.refreshCustomerBalance()
    }
}
