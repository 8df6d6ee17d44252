/*
 * Bridges a listener callback to a suspended coroutine. On success it copies token, timestamp and
 * isCloud from status.obj into userModel, makes it LoginCtrl's current user, saves it, and resumes
 * with it. Otherwise it resumes with a bare Throwable.
 */
package com.talvatia.pay.saas.manager

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.UserModel
import kotlinx.coroutines.CancellableContinuation
import org.json.JSONObject

internal class GetTokenCallback(private val coroutine: CancellableContinuation<UserModel>, private val userModel: UserModel) : OnDataListener<Any> {
    override fun callBack(status: HttpStatus<Any>?) {
        if (status != null && status.success) {
            // obj must already be a JSONObject; any other type throws at this cast and the
            // continuation is never resumed.
            val result = status.obj as JSONObject
            val token = result.optString("token")
            val time = result.optString("timestamp")
            val isCloud = result.optString("isCloud")
            userModel.token = token
            userModel.isCloud = isCloud
            userModel.timestamp = time
            LoginCtrl.getInstance().userModel = userModel
            LoginCtrl.getInstance().saveUserInfo()
            coroutine.resumeWith(kotlin.Result.success(userModel))
        } else {
            coroutine.resumeWith(kotlin.Result.failure(Throwable()))
        }
    }
}
