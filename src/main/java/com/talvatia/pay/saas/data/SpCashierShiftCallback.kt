/*
 * On any response, without checking success, marks the logged-in user as shifted in and saves the
 * user info. Nothing happens when no user is logged in.
 */
package com.talvatia.pay.saas.data

import com.elvishew.xlog.XLog
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.login.LoginCtrl

class SpCashierShiftCallback:HttpCallback() {
    override fun onResponse(httpStatus: HttpStatus<Any>?) {
        val userModel = LoginCtrl.getInstance().userModel
        if(userModel!=null){
            userModel.cashierShiftIn = true
            LoginCtrl.getInstance().saveUserInfo()
            XLog.i("  交接班登录了  ")
        }
    }
}
