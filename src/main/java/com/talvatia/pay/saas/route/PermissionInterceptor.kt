/*
 * ARouter interceptor that checks a flag bit on each route. Routes whose extra flags include bit 8
 * are held here without being continued or interrupted, and every other route is passed on
 * unchanged through onContinue.
 */
package com.talvatia.pay.saas.route

import android.content.Context

import androidx.lifecycle.ViewModel

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.elvishew.xlog.XLog
import com.talvatia.pay.saas.login.LoginCtrl

class PermissionInterceptor : ViewModel(), IInterceptor{

    private var mContext: Context? = null

    override fun init(context: Context?) {
        mContext = context
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        XLog.i("   FastPayInterceptor     process  ")

        val routeFlag = postcard!!.extra
        LoginCtrl.getInstance().userModel
        // Masking with 8 isolates one bit. For example, extra 12 gives 8 and is held, while extra
        // 4 gives 0 and continues.
        when(routeFlag and 8){
            8 -> {
                // routes carrying flag 8 are neither continued nor interrupted here
            }
            else -> {
                callback?.onContinue(postcard)
            }
        }

    }
}
