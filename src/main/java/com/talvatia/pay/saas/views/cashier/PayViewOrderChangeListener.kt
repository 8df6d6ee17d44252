/*
 * Forwards order events to the pay view: a changed order replaces the view's order, and a finished
 * order clears the view's cache.
 */
package com.talvatia.pay.saas.views.cashier

import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.listener.OnOrderChangeListener

class PayViewOrderChangeListener(private val payView: OrderPayView) : OnOrderChangeListener {
    override fun onOrderChange(newOrderModel: OrderModel) {
        payView.setNewOrderModel(newOrderModel, true)
    }

    override fun onOrderOver(newOrderModel: OrderModel) {
        payView.clearCache()
    }
}
