/*
 * Listener for a balance check request. It closes the progress dialog, shows the error on failure,
 * and on success passes the returned balance model to the caller's callback.
 */
package com.talvatia.pay.saas.views.cashier

import com.talvatia.pay.baselibrary.BaseLanguage
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.listener.Callback
import com.talvatia.pay.saas.model.VerityBalanceModel
import com.talvatia.pay.saas.utils.AppInfoUtils

class CheckBalancePayListener(private val callback: Callback<VerityBalanceModel>) :
    OnDataListener<Any> {
    override fun callBack(status: HttpStatus<Any>) {
        // The dialog is dismissed before the success check so that it closes on both outcomes.
        ActivityManager.getInstance().dismissDialog()
        // On failure the caller's callback is never invoked.
        if (!status.success) {
            AppInfoUtils.toast(status.msg)
            return
        }
        val model: VerityBalanceModel = status.obj as VerityBalanceModel
        callback.onCallback(true, BaseLanguage.success, model)
    }
}
