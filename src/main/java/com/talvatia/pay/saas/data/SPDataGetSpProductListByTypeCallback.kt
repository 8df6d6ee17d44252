/*
 * Converts a product-list response whose data is a JSON array into SpProductModel objects. Each
 * object is filled by setJson from its element's text, and the finished list replaces the raw data
 * before the status goes to the listener.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.model.SpProductModel
import org.json.JSONArray
import org.json.JSONException

/**
 * 商品列表请求接口回调
 */
class SPDataGetSpProductListByTypeCallback(private val onDataListener: OnDataListener<List<SpProductModel>>) :
    HttpCallback() {


    override fun onResponse(status: HttpStatus<Any?>) {
        val productList: MutableList<SpProductModel> = ArrayList()
        if (status.success) {
            try {
                // If the data is not a valid JSON array, the exception is caught and the listener
                // gets an empty list.
                val data = JSONArray(status.obj.toString())
                var i = 0
                val length = data.length()
                while (i < length) {
                    val product = SpProductModel()
                    product.setJson(data.optString(i))
                    productList.add(product)
                    i++
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        status.obj = productList
        onDataListener.callBack(status as HttpStatus<List<SpProductModel>>)
    }

}
