/*
 * Starts a menu permission load through DataManager and reports each finished load by incrementing
 * the data counter LiveData.
 */
package com.talvatia.pay.saas.model

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elvishew.xlog.XLog
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.utils.MmkvUtil
import java.util.concurrent.atomic.AtomicBoolean

class FuncMenuViewModel : ViewModel() {
    private val loadingData = AtomicBoolean(false)
    var data = MutableLiveData<Int>()




    fun loadFuncMenuDatas(isFromCache: Boolean = true) {
        // Only one load runs at a time. The callback or the catch releases the flag, and
        // overlapping calls are only logged.
        if (loadingData.compareAndSet(false, true)) {
            try {
                val model = this
                // Cached data is requested only when a positive menu_time is stored.
                val isCacheData = (isFromCache && MmkvUtil.get("menu_time", 0) > 0)
                DataManager.getInstance().loadSpPermission(isCacheData) {
                    // postValue works from any thread. From an unset value, the first load posts 1
                    // and the next posts 2, so each load changes the value.
                    model.data.postValue((model.data.value ?: 0) + 1)
                    model.loadingData.set(false)
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
                XLog.i("  拉取菜单数据异常 ${ex.message} ")
                loadingData.set(false)
            }

        } else {
            XLog.i(" 正在处理订单数据   return ")
        }
    }


}
