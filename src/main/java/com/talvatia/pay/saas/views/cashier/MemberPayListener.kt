/*
 * Handles the member payment reply. On success, when a follow-up listener is given, it queries the
 * member's customer balance again, then always forwards the status to the cashier work.
 */
package com.talvatia.pay.saas.views.cashier

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.params.OrderGoPayParams

class MemberPayListener(private val onDataListener: OnDataListener<Any>?, private val orderGoPayParams: OrderGoPayParams,
                                 private val work: CashierActionWork
) : OnDataListener<Any> {
    override fun callBack(status: HttpStatus<Any>) {
        if (status.success && onDataListener != null) {
            DataManager.getInstance().queryCustomerBalance(false, orderGoPayParams.memberInfoModel, onDataListener)
        }
        // This is also called on failure, with the failed status.
        work.paySuccess(orderGoPayParams, status)
    }
}
