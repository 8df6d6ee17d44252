/*
 * Handles a server check response for a suspended coroutine. If the reported file time is newer
 * than ScanCodeManager.fileTime, it downloads a JSON file and replaces
 * ScanCodeManager.funcToPermissionMap with that file's key-to-number entries. It then replaces the
 * response object with a pair of menu and decoration update times. The cast in onResponse assumes
 * the status it receives carries that pair.
 */
package com.talvatia.pay.saas.manager

import android.text.TextUtils
import com.elvishew.xlog.XLog
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import kotlinx.coroutines.CancellableContinuation
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume

class ServerCheckCodeCallback internal constructor(private val continuation: CancellableContinuation<HttpStatus<Pair<Long,Long>>>) :
    HttpCallback() {

    override fun onParseRspData(status: HttpStatus<Any>) {
        super.onParseRspData(status)
        val jsonObject = JSONObject(status.obj.toString())
        // 文件更新时间
        val fileUpdateTime = jsonObject.optLong("fileUpdateTime")
        // 菜单更新时间
        val menuUpdateTime = jsonObject.optLong("menuUpdateTime", 0)
        val appDecoUpdateTime = jsonObject.optLong("appDecoUpdateTime", 0)


        // Only a strictly newer time triggers a download; equal times skip it, and a missing field
        // reads as 0.
        if (fileUpdateTime > ScanCodeManager.fileTime) {
            try {
                val fileUrl = jsonObject.optString("fileUrl")
                // 获取文件字符串使用一次性的OkHttp
                val okHttpClient = OkHttpClient.Builder()
                    .readTimeout(5, TimeUnit.SECONDS)
                    .build()
                val get = Request.Builder()
                    .url(fileUrl)
                    .get()
                    .build()
                // execute blocks the calling thread until the response arrives or the 5-second
                // read timeout fails it.
                val response = okHttpClient.newCall(get).execute()
                val fileJson = response.body?.string()
                if (!TextUtils.isEmpty(fileJson)) {
                    val jsonObjectMap = JSONObject(fileJson)
                    // 转成map
                    val keys = jsonObjectMap.keys()
                    val map = mutableMapOf<String, Long>()
                    while (keys.hasNext()) {
                        val key = keys.next()
                        map[key] = jsonObjectMap.optLong(key)
                    }
                    // An empty file leaves the existing map untouched, yet fileTime still advances
                    // below, so that file is not fetched again.
                    if (map.isNotEmpty()){
                        ScanCodeManager.funcToPermissionMap.clear()
                        ScanCodeManager.funcToPermissionMap.putAll(map)
                    }

                }
                // 更新FileTime
                ScanCodeManager.fileTime = fileUpdateTime
            } catch (e: Exception) {
                // Any network or JSON failure skips the fileTime update, so the next check retries
                // the download.
                e.printStackTrace()
            }
        } else {
            XLog.i(" time :$fileUpdateTime  fileTime:${ScanCodeManager.fileTime}  不更新 ")
        }
        // The pair is (menuUpdateTime, appDecoUpdateTime); either value is 0 when its field is
        // absent.
        status.obj = Pair(menuUpdateTime,appDecoUpdateTime)

    }

    @Suppress("UNCHECKED_CAST")
    override fun onResponse(httpStatus: HttpStatus<Any>) {
        continuation.resume(httpStatus as HttpStatus<Pair<Long,Long>>)
    }
}
