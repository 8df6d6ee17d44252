/*
 * Turns payment-query events into UI feedback for FastCashierActivity. It dismisses the loading
 * dialog and hands control back to the activity when payment succeeds, and shows a toast for query
 * replies.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.manager.PayQueryManager
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils

class FastCashierActivityPayQueryListener(private val activity: FastCashierActivity) :
    PayQueryManager.OnPayQueryListener() {

    /**
     * The dialog is dismissed before orderPaySuc runs, so the activity's success handling starts
     * with no dialog on screen.
     */
    override fun onPaySuccess(orderModel: OrderModel) {
        ActivityManager.getInstance().dismissDialog()
        activity.orderPaySuc()
    }

    /**
     * Shows the success toast when suc is true, otherwise the error message.
     */
    override fun onSendQueryRsp(suc: Boolean, msg: String?) {
        if (suc) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.vip_update_success))
        } else if (!msg.isNullOrEmpty()) {
            AppInfoUtils.toast(msg)
        }
    }
}
