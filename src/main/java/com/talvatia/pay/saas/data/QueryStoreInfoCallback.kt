/*
 * Handles the store-info query response and closes the shared dialog first, whatever the outcome.
 * On success it parses the JSON body into a MchntInfoModel, caches the raw JSON text, and puts the
 * parsed model into the status payload. The listener is always called; after a failure it gets the
 * status with its payload untouched.
 */
package com.talvatia.pay.saas.data

import android.text.TextUtils
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.cache.FyStorage
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.MchntInfoModel

class QueryStoreInfoCallback(private val onDataListener: OnDataListener<MchntInfoModel>?) :
    HttpCallback() {
    override fun onResponse(status: HttpStatus<Any>) {
        ActivityManager.getInstance().dismissDialog()
        if (status.success) {
            val byJson =
                ObjectJsonMapper.parseJsonObject("${status.obj}", MchntInfoModel::class.java)
            // The raw JSON string is cached, not the parsed model; SaveStoreInfoCallback
            // deletes this same "save_store_info" key after a successful save.
            FyStorage.saveCache("save_store_info", "${status.obj}")
            status.obj = byJson
            val userModel = LoginCtrl.getInstance().userModel
            // Only a user for whom canSelectMchntLevelRole() is true and whose shopId is null or
            // empty takes the store's time zone. saveUserInfo then persists that change.
            if (null != userModel && userModel.canSelectMchntLevelRole() && TextUtils.isEmpty(
                    userModel.shopId
                )
            ) {
                userModel.timeZoneVal = byJson?.timeZoneVal
                LoginCtrl.getInstance().saveUserInfo()
            }
        }
        onDataListener?.callBack(status as HttpStatus<MchntInfoModel>)
    }
}
