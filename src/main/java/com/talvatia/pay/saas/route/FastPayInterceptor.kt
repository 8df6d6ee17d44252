/*
 * Intercepts ARouter navigation whose postcard extra has bit 4 set and makes sure a temporary
 * product exists first. process checks SqliteProductManager; if none is found, it asks DataManager
 * to add one and continues only when that reports success.
 */
package com.talvatia.pay.saas.route

import android.content.Context

import androidx.lifecycle.ViewModel

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.InterceptorCallback
import com.alibaba.android.arouter.facade.template.IInterceptor
import com.elvishew.xlog.XLog
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.manager.SqliteProductManager
import com.talvatia.pay.saas.utils.AppInfoUtils

/**
 * Description:
 * 优付
 * 第一次的时候 创建一个临时商品
 */
class FastPayInterceptor : ViewModel(), IInterceptor {

    private var mContext: Context? = null
    override fun init(context: Context?) {
        mContext = context
    }

    override fun process(postcard: Postcard?, callback: InterceptorCallback?) {
        XLog.i("   FastPayInterceptor     process  ")
        // Bit test: an extra of 5 (binary 101) has bit 4 and is checked; an extra of 3 does not,
        // so it continues at the end.
        if (postcard!!.extra and 4 != 0) {
            if (SqliteProductManager.getInstance().findTempProduct() == null) {
                DataManager.getInstance().addTempGoods { status ->
                    if (status.success) {
                        callback?.onContinue(postcard)
                    } else {
                        // On failure only a toast is shown; neither onContinue nor onInterrupt is
                        // called.
                        AppInfoUtils.toast(status.msg)
                    }
                }
            } else {//已经有了
                callback?.onContinue(postcard)
            }
            return
        }
        callback?.onContinue(postcard)
    }
}
