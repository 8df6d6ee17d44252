/*
 * Builds a result from a decoration-data response according to the DecorationData kind given at
 * construction. The payload must be a JSON object with a jsonData string. That text is either
 * scanned for a turnover flag or parsed into a typed list with the matching type token. Lists are
 * cached in FyStorage under cacheKey when isSaveCache is true. For center dialogs, cached
 * lastShowDate values are carried into the new list first. A missing jsonData or any exception
 * marks the response failed, and the optional listener always receives the response.
 */
package com.talvatia.pay.saas.data

import com.elvishew.xlog.XLog
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.device.utils.Log
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.cache.FyStorage
import com.talvatia.pay.saas.constants.DataConstants
import com.talvatia.pay.saas.constants.DataConstants.DecorationData.*
import com.talvatia.pay.saas.http.HttpUri
import com.talvatia.pay.saas.model.BannerModel
import com.talvatia.pay.saas.model.CenterDialogModel
import com.talvatia.pay.saas.model.DecorationModel
import com.talvatia.pay.saas.model.FuncMenuModel

import java.util.concurrent.atomic.AtomicReference

import org.json.JSONObject

/**
 * cacheKey is read with get()!! in every caching branch and always for CENTER_DIALOG_INFO, so it
 * must be non-null there. A null throws, and the catch below turns that into a failed response.
 * isFromCache is only written to the debug log.
 */
class LoadDecorationDataCallback(
    private val decorationData: DataConstants.DecorationData,
    private val isSaveCache: Boolean,
    private val cacheKey: AtomicReference<String?>,
    private val isFromCache: Boolean,
    private val onDataListener: OnDataListener<Any>?
) : HttpCallback() {


    override fun onResponse(response: HttpStatus<Any>) {
        // On failure nothing is parsed and the response goes straight to the listener.
        if (response.success) {
            try {
                val data = response.obj.toString()
                val jsonObject = JSONObject(data)
                // Without a jsonData key the response is marked failed even though the call itself
                // succeeded.
                if (jsonObject.has("jsonData")) {
                    val json = jsonObject.optString("jsonData")
                    when (decorationData) {
                        HOME_PAGE_DATA_DEFINE_CONFIG -> {
                            // The text is searched instead of being parsed; only a "01" value of
                            // "turnoverWithCharge" gives "01". When
                            // "turnoverWithCharge" is missing, obj stays the raw payload.
                            if (json.contains("turnoverWithCharge")) {
                                // Example: {"turnoverWithCharge": "01"} matches and gives "01".
                                // {"turnoverWithCharge":"00"}, or an unquoted number value, gives
                                // "00".
                                if (Regex("\"turnoverWithCharge\"\\s*:\\s*\"01\"").containsMatchIn(json)) {
                                    response.obj = "01" //营业额含收银
                                } else {
                                    response.obj = "00" //营业额不含收银
                                }
                            }
                        }
                        HOME_PAGE_COMMON_FUNC -> {
                            val list = ObjectJsonMapper.parseJsonList<DecorationModel>(json, DecorationCommonFuncTypeToken())
                            response.obj = list
                            if (isSaveCache) {
                                // The parsed list, not the jsonData text, is what gets passed to
                                // saveCache.
                                FyStorage.saveCache(cacheKey.get()!!, list)
                            }
                        }
                        BANNER_INFO -> {
                            val list = ObjectJsonMapper.parseJsonList<BannerModel>(json, DecorationBannerTypeToken())
                            response.obj = list
                            if (isSaveCache) {
                                FyStorage.saveCache(cacheKey.get()!!, list)
                            }
                        }
                        CENTER_DIALOG_INFO -> {
                            val centerDialogList = ObjectJsonMapper.parseJsonList<CenterDialogModel>(json, DecorationCenterDialogTypeToken())
                            // The cache is read even when isSaveCache is false, so cacheKey must
                            // be set for this kind.
                            @Suppress("UNCHECKED_CAST")
                            val cacheList = FyStorage.getCache(cacheKey.get()!!) as List<CenterDialogModel>?
                            cacheList?.let {
                                for (cacheModel in cacheList) {
                                    // Cached dialogs with an empty lastShowDate are skipped, so an
                                    // empty date never overwrites a new one. Matching uses
                                    // CenterDialogModel equality, and only the first equal new
                                    // entry is updated. For example, a cached A with date X and a
                                    // new list [A', B] where A' equals A gives A' date X and
                                    // leaves B alone.
                                    if (cacheModel.lastShowDate.isNotEmpty()) {
                                        // 沿用缓存中相同弹窗的上次弹出日期
                                        centerDialogList.firstOrNull{ it == cacheModel  }
                                            ?.also {
                                                it.lastShowDate = cacheModel.lastShowDate
                                            }
                                    }
                                }
                            }

                            response.obj = centerDialogList
                            if (isSaveCache) {
                                // The merged list is cached, so carried-over dates persist into
                                // the next load.
                                FyStorage.saveCache(cacheKey.get()!!, centerDialogList)
                            }
                        }
                        HOME_PAGE_COMMON_REPORT -> {
                            val list = ObjectJsonMapper.parseJsonList<FuncMenuModel>(json, DecorationCommonReportTypeToken())
                            response.obj = list
                            if (isSaveCache) {
                                FyStorage.saveCache(cacheKey.get()!!, list)
                            }
                        }
                        else -> {
                            // Any other kind is parsed as DecorationModel, the same as
                            // HOME_PAGE_COMMON_FUNC but with its own token.
                            val list = ObjectJsonMapper.parseJsonList<DecorationModel>(json, DecorationDefaultTypeToken())
                            response.obj = list
                            if (isSaveCache) {
                                FyStorage.saveCache(cacheKey.get()!!, list)
                            }
                        }
                    }
                } else {
                    response.success = false
                }
            } catch (e: Exception) {
                // If saveCache throws after obj was set, the parsed list stays in obj while
                // success becomes false.
                e.printStackTrace()
                XLog.i(HttpUri.SP_QUERY_DECORATION_DATA.toString()+"  Exception  : " + e.message)
                response.success = false
            }
        }
        Log.d("没有return, isFromCache === ", isFromCache.toString())
        // The listener gets obj as a String flag, a typed list, or the original payload, depending
        // on the branch and outcome.
        if( onDataListener != null ) {
            onDataListener.callBack(response)
        }
    }
}
