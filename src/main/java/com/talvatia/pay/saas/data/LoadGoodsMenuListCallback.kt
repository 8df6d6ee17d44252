/*
 * Parses a successful response's JSON array into GoodsMenuModel items, sets each item's key and
 * value from its menu name and id, and passes the status to an optional listener.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.model.GoodsMenuModel
import org.json.JSONArray
import org.json.JSONException

class LoadGoodsMenuListCallback : HttpCallback {
    private var onDataListener: OnDataListener<List<GoodsMenuModel>>?

    constructor(onDataListener: OnDataListener<List<GoodsMenuModel>>?) {
        this.onDataListener = onDataListener
    }

    override fun onResponse(status: HttpStatus<Any>) {
        val goodsList = ArrayList<GoodsMenuModel>()
        if (status.success) {
            try {
                val jsonArray = JSONArray(status.obj.toString())
                val size = jsonArray.length()
                // With an empty array, size is 0 and 0..-1 is empty, so the loop makes no pass.
                for (i in 0..size - 1) {
                    val jsonStr = jsonArray.optString(i)
                    val goods = ObjectJsonMapper.parseJsonObject(jsonStr, GoodsMenuModel::class.java)
                    goods.setKeyAndValue(goods.menuName,goods.menuId)
                    goodsList.add(goods)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            status.obj = goodsList
        }
        if (onDataListener != null) {
            onDataListener!!.callBack(status as HttpStatus<List<GoodsMenuModel>>)
        }
    }
}
