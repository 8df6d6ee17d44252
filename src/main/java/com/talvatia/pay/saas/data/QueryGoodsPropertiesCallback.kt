/*
 * Turns a goods attribute reply into a map from goodsId to its list of spec options and always
 * passes the map to the listener. Entries are read from goodsAttrInfoData.specGoodsAttrInfoList,
 * and a failed status or any parse error leaves the map empty.
 */
package com.talvatia.pay.saas.data

import android.util.ArrayMap
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.model.ShopSpecModel
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

class QueryGoodsPropertiesCallback(private val listener: OnDataListener<Map<Long, List<ShopSpecModel>>>?) : HttpCallback() {
    override fun onResponse(status: HttpStatus<Any>) {
        val map = ArrayMap<Long, List<ShopSpecModel>>()
        // A single try covers the whole parse, so one malformed item drops every item rather than
        // only that one.
        if (status.success) try {
            val jsonObject = JSONObject(status.obj.toString())
            if (jsonObject.has("goodsAttrInfoData")) {
                val data = jsonObject.optJSONObject("goodsAttrInfoData")
                if (data.has("specGoodsAttrInfoList")) {
                    val speOptionList = data.optJSONArray("specGoodsAttrInfoList")
                    val size = speOptionList.length()

                    for (index in 0 until size) {
                        val jsonItem = speOptionList.getJSONObject(index)
                        if (jsonItem.has("goodsId")) {
                            val goodsId = jsonItem.optLong("goodsId")
                            val isRequiredAttr = jsonItem.optString("isRequiredAttr", "0")
                            // The list stays null when cashierSpecInfoList is absent, and such an
                            // item is then skipped even if specInfoList is present.
                            var specList: List<ShopSpecModel>? = null

                            if (jsonItem.has("cashierSpecInfoList")) {
                                val listStr = jsonItem.optString("cashierSpecInfoList")
                                specList = ObjectJsonMapper.parseJsonList(
                                    listStr,
                                    object : TypeToken<List<ShopSpecModel>>() {}
                                )
                            }
                            val hasOld = jsonItem.has("specInfoList")
                            // specInfoList is read only when cashierSpecInfoList was present but
                            // parsed to an empty list.
                            if (hasOld && specList != null && specList.isEmpty()) {
                                val listStr = jsonItem.optString("specInfoList")
                                specList =
                                    ObjectJsonMapper.parseJsonList(
                                        listStr,
                                        object : TypeToken<List<ShopSpecModel>>() {}
                                    )
                            }
                            // Goods with no spec options get no entry, so a missing key means no
                            // specs.
                            if (specList != null && specList.isNotEmpty()) {
                                map[goodsId] = specList
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Entries added before the error are removed so that the listener never sees a partial
            // map.
            map.clear()
        }
        status.obj = map
        listener?.callBack(status as HttpStatus<Map<Long, List<ShopSpecModel>>>)
    }
}
