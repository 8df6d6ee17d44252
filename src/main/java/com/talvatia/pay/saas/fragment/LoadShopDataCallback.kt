/*
 * Turns a shop data response into a coroutine result: a time-range title plus only the data items
 * whose menuId also appears in the shared menu list, or an exception carrying the failure code,
 * message and payload. The menu list is read from the AtomicReference when the callback runs, and
 * it must be non-null then if any items arrived.
 */
package com.talvatia.pay.saas.fragment

import android.text.TextUtils
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.http.FyHttpThrowable
import com.talvatia.pay.saas.model.DataItemModel
import com.talvatia.pay.saas.model.FuncMenuModel
import kotlinx.coroutines.CancellableContinuation
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class LoadShopDataCallback(
    private val cancellableCoroutine: CancellableContinuation<Pair<String, List<DataItemModel>>>,
    private val homeDatas: AtomicReference<List<FuncMenuModel>?>
) : OnDataListener<Any> {

    override fun callBack(status: HttpStatus<Any>) {
        if (status.success) {
            var dataItems = status.obj as List<DataItemModel>
            val beginTime: String? = status.rspJSONObject?.optString("openBeginTime")
            val endTime: String? = status.rspJSONObject?.optString("openEndTime")
            var title = ""
            // Both times must be non-empty; for example, begin 09:00 and end 21:00 give the title
            // 09:00-21:00, otherwise the title stays empty.
            if (!TextUtils.isEmpty(endTime) && !TextUtils.isEmpty(beginTime)) {
                title = "$beginTime-$endTime"
            }

            if (dataItems.isNotEmpty()) {
                // 请求成功，数据不为空，只保留已开通的
                dataItems = dataItems.filter { item ->
                    var finded = false
                    // Each item scans the whole menu list, and an empty menu list removes every
                    // item.
                    homeDatas.get()!!.forEach { funcMenu ->
                        if (funcMenu.menuId == item.menuId) { //已开通
                            finded = true
                        }
                    }
                    finded
                }
            }

            cancellableCoroutine.resume(Pair(title, dataItems))
        } else {
            cancellableCoroutine.resumeWithException(FyHttpThrowable(status.code, status.msg, status.obj))

        }
    }

}
