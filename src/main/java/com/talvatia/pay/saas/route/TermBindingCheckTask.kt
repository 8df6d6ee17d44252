/*
 * Runs as a suspend block that makes sure the current user has a terminal id before checking
 * terminal binding. When the stored termId or the global signKey is empty, it fetches a term key
 * from FuncInterceptor and stores it on the shared user model. It then saves the model through
 * LoginCtrl. Finally it launches checkTermBinding on the main thread in the interceptor's
 * viewModelScope, which receives the pending postcard and callback.
 */
package com.talvatia.pay.saas.route

import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import androidx.lifecycle.viewModelScope

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.talvatia.pay.saas.LMAppConfig
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.saas.model.UserModel
import com.talvatia.pay.saas.utils.AppInfoUtils

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class TermBindingCheckTask(
    private val userModel: AtomicReference<UserModel?>,
    private val interceptor: FuncInterceptor,
    private val funId: AtomicReference<Long?>,
    private val postcard: Postcard,
    private val callback: InterceptorCallback?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            if (TextUtils.isEmpty(userModel.get()!!.getTermId()) || TextUtils.isEmpty(
                    LMAppConfig.signKey
                )
            ) {
                val term_id = interceptor.getTermKey()
                userModel.get()!!.setTermId(term_id)
            }
            LoginCtrl.getInstance().setUserModel(userModel.get())
            LoginCtrl.getInstance().saveUserInfo()

            // The binding check runs in the interceptor's own scope on Dispatchers.Main, not in
            // the scope passed to invoke.
            interceptor.viewModelScope.launch(Dispatchers.Main) {
                interceptor.checkTermBinding(
                    bindToShop = false,
                    bindToMer = false,
                    // every function except 700403060000 gets its status checked
                    isIgnoreHint = funId.get() != 700403060000L,
                    postcard,
                    callback
                )
            }

        } catch (e: Throwable) {
            // Any failure interrupts the navigation, including a null user model. The toast is
            // posted to the main looper so it shows from whatever thread invoke ran on.
            callback?.onInterrupt(e)
            Handler(Looper.getMainLooper()).post { AppInfoUtils.toast(e.message) }
            e.printStackTrace()
        }
    }
}
