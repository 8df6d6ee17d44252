/*
 * Writes the business-model values given at construction onto the logged-in user once the save
 * succeeds, then forwards the status. This happens in onParseRspData after the base parse, so
 * success is checked on the parsed status.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.login.LoginCtrl

class SaveShopBusiCallback(
    private val busiModel: String?,
    private val secBusiModel: String?,
    private val onDataListener: OnDataListener<Any>?
) : HttpCallback() {

    override fun onParseRspData(status: HttpStatus<Any>) {
        super.onParseRspData(status)
        // Null constructor values are written as they are and replace the user's current fields;
        // saveUserInfo then persists both.
        if (status.success) {
            LoginCtrl.getInstance().userModel.busiModel = busiModel
            LoginCtrl.getInstance().userModel.secBusiModel = secBusiModel
            LoginCtrl.getInstance().saveUserInfo()
        }
    }

    override fun onResponse(status: HttpStatus<Any>) {
        onDataListener?.callBack(status)
    }
}
