/*
 * Handles the reply to changing an order's deposit setting. On failure it shows the message and
 * stops. On success it records the new setting on the pay model and reports success to the final
 * callback.
 */
package com.talvatia.pay.saas.views.cashier

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.jarmodel.OrderPayModel
import com.talvatia.pay.saas.listener.Callback
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils

class UpdateDepositListener(private val orderPayModel: OrderPayModel, private val supportDeposit: Boolean, private val finalCallback: Callback<OrderPayModel>) : OnDataListener<OrderModel> {
    override fun callBack(status: HttpStatus<OrderModel>) {
        if (!status.success) {
            AppInfoUtils.toast(status.msg)
            return
        }
        // Stored as the string flag "1" when supported and "0" otherwise. The model changes only
        // after a successful reply, so a failure leaves the old setting in place.
        orderPayModel.supportDeposit = if (supportDeposit) "1" else "0"
        finalCallback.onCallback(true, I18nUtils.getString(R.string.cao_zuo_cheng_gong_4),
            orderPayModel)
    }
}
