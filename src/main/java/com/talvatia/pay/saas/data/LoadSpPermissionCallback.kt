/*
 * Fetches the permission menu in two steps: onParseRspData parses the mobileMenus list, caches it
 * and the raw JSON, falls back to the cached list when none results, and feeds FuncMenuManager;
 * onResponse then gives the status to the listener. Code 100036 clears menu state and cache in
 * both steps.
 */
package com.talvatia.pay.saas.data

import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.cache.FyStorage
import com.talvatia.pay.saas.manager.FuncMenuManager
import com.talvatia.pay.saas.model.FuncMenuModel
import com.google.gson.reflect.TypeToken
import org.json.JSONException
import org.json.JSONObject

class LoadSpPermissionCallback : HttpCallback {
    private var onDataListener: OnDataListener<List<FuncMenuModel>>

    constructor(onDataListener: OnDataListener<List<FuncMenuModel>>) {
        this.onDataListener = onDataListener
    }

    override fun onParseRspData(status: HttpStatus<Any>) {
        super.onParseRspData(status)
        // Stays null on code 100036, and on any failure with no cache, and the finally block then
        // passes that null to FuncMenuManager and status.obj.
        var datas: MutableList<FuncMenuModel>? = null
        try {
            if ("100036" == status.code ){
                FuncMenuManager.funcMap.clear()
                FuncMenuManager.allFuncIDSet.clear()
                FyStorage.deleteCache("cache_manage_permission")
                FyStorage.deleteCache("cache_manage_permission_data")
            }else{
                if (status.success) {
                    val jsonObject = JSONObject(status.obj.toString())
                    // The whole raw object is cached before mobileMenus is checked, so it is kept
                    // even when no menu list is present.
                    FyStorage.saveCache("cache_manage_permission_data",status.obj.toString())
                    if (jsonObject.has("mobileMenus")) {
                        val mobileMenus = jsonObject.optString("mobileMenus")
                        datas = ObjectJsonMapper.parseJsonList<FuncMenuModel>(
                            mobileMenus,
                            object : TypeToken<List<FuncMenuModel>>() {}
                        )
                        // An empty list is not cached, so an older non-empty cache is not wiped.
                        if (datas.isNotEmpty()) {
                            FyStorage.saveCache("cache_manage_permission",datas)
                        }
                    }
                }
                // Runs for failed responses too, so a failed request still yields the last cached
                // menu list if one exists.
                if (datas == null || datas.size == 0) {
                    val datas1 = FyStorage.getCache("cache_manage_permission") as List<FuncMenuModel>?
                    if (datas1 != null && datas1.size > 0) {
                        datas = datas1.toMutableList()
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            XLog.i(" menu/permission.action " + e.message)
            println(e.message)
        } finally {
            // Runs even after a JSONException, using whatever datas held at that point.
            FuncMenuManager.hanleMenuData(datas)
            status.obj = datas
        }
    }

    override fun onResponse(status: HttpStatus<Any>?) {
        if (status?.code == "100036"){
            FuncMenuManager.clearData()
            FyStorage.deleteCache("cache_manage_permission")
        }
        onDataListener.callBack(status as HttpStatus<List<FuncMenuModel>>?)
    }
}
