/*
 * Connects the bank card payment delegate back to the pay view. Once the terminal key is ready, it
 * starts the card payment for the view's current order. Once the card payment reports success, it
 * hands the order to the shared payment query manager and starts polling it.
 */
package com.talvatia.pay.saas.views.cashier

import com.talvatia.pay.device.utils.Log
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.jarmodel.OrderModel
import com.talvatia.pay.saas.manager.PayQueryManager
import com.talvatia.pay.saas.utils.BankCardPayDelegate

class BankCardPayCallback(private val payView: OrderPayView) : BankCardPayDelegate.BankCardCallBack {
    override fun termKeySuccessCallBack() {
        val orderModel: OrderModel? =payView.orderModel
        // With no order loaded there is nothing to charge, so the card payment is skipped without
        // notice.
        if (orderModel != null) {
            payView.bankCardPayDelegate?.goPayByBankCard(orderModel, payView.orderDisCalcRspData)
        }
    }

    override fun paySuccess() {
        PayQueryManager.getInstance().setModel(payView.orderModel, payView.activity, null)
        Log.d(payView.TAG, "orderModel!!.secondOrderNo  : " + payView.orderModel!!.secondOrderNo)
        PayQueryManager.getInstance().setSecondOrderNo(payView.orderModel!!.secondOrderNo)
        // The listener and the second order number are set before startQuery, so a confirmed
        // payment is reported through this listener. It reports a BRUSHCARD success for the view's
        // partial pay amount.
        PayQueryManager.getInstance().setOnPayQueryListener(object : PayQueryManager.OnPayQueryListener() {
            override fun onPaySuccess(om: OrderModel?) {
                super.onPaySuccess(om)
                if (om != null) {
                    val cashierActionWork = payView.cashierActionWork
                    if (cashierActionWork != null) {
                        val l = payView.partPayAmt
                        // The status is built locally and marked successful, because the confirmed
                        // order itself is the proof of payment.
                        cashierActionWork.paySuccess("BRUSHCARD", om, l, HttpStatus<Any>().apply { success = true })
                    }
                }
            }
        })
        PayQueryManager.getInstance().startQuery()
    }
}
