/*
 * Handles the reply to consuming one coupon on an order, updating the pay view and its coupon
 * dialogs, then re-syncing the bound pay type.
 */
package com.talvatia.pay.saas.views.cashier

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.dialog.OrderOnePayInfoDialog
import com.talvatia.pay.saas.dialog.PayCouponDialog
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.PayTypeModel

class ConsumeCouponOrderListener(
    private val payView: OrderPayView,
    private val queryDialog: PayCouponDialog,
    private val onePayDialog: OrderOnePayInfoDialog,
    private val payTypeModel: PayTypeModel
) : OnDataListener<OrderModel> {
    override fun callBack(status2: HttpStatus<OrderModel>) {
        // There is no success check here. The order is replaced with the reply's object, and then
        // the same status, failed or not, goes to consumeOneCouponNotify.
        payView.setNewOrderModel(status2.obj, false)
        payView.consumeOneCouponNotify(status2, queryDialog, onePayDialog)
        payView.selectGroupSync(payTypeModel)
    }
}
