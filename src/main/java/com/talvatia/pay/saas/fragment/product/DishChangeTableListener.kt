/*
 * Handles the server reply to a dish transfer. On failure it shows the reply's message and passes
 * the status to the global HTTP error handler. On success it posts a desk refresh event, shows a
 * success toast, and after 500 ms runs the fragment's success callback and dismisses the fragment.
 */
package com.talvatia.pay.saas.fragment.product

import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.message.BooleanMessage
import com.talvatia.pay.saas.utils.AppInfoUtils
import org.greenrobot.eventbus.EventBus

class DishChangeTableListener(private val fragment: TranferSingleDishFragment): OnDataListener<Any> {
    override fun callBack(status: HttpStatus<Any>?) {
        if (status == null || !status.success) {
            AppInfoUtils.toast(status?.msg)
            ActivityManager.getInstance().handleHttpError(status)
            return
        }
        EventBus.getDefault().post(BooleanMessage(MessageType.DESK_UPDATE_LOCAL, true))
        AppInfoUtils.toast("转菜成功")
        fragment.binding.root.postDelayed( {
            try {
                fragment.tranferDisSuccess.invoke()
            }catch (e: Exception){
                e.printStackTrace()
                XLog.i("   Exception :  "+e.message)
            }

            // Dismissal still happens if the callback throws, because that exception is caught and
            // logged above.
            fragment.dismiss()
        }, 500);

    }
}
