/*
 * Handles the server reply to adding items to a heavy order, either reporting the failure or
 * passing the updated order on.
 */
package com.talvatia.pay.saas.views.cashier

import com.talvatia.pay.baselibrary.util.EventBusHelp
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.message.OrderStatusMessage
import com.talvatia.pay.saas.utils.AppInfoUtils

class AddHeavyProductsListener : OnDataListener<OrderModel> {
    override fun callBack(status2: HttpStatus<OrderModel>) {
        if (!status2.success) {
            AppInfoUtils.toast(status2.msg)
            ActivityManager.getInstance().dismissDialog()
            return
        }
        // Posted only on success, so subscribers always receive the order object from a successful
        // reply.
        EventBusHelp.post(OrderStatusMessage(status2.obj))
    }
}
