/*
 * Converts a paged product-list response into a Pair of the total count and the page's
 * SpProductModel list. The total is read from the whole response object, while the goods come from
 * the goodsList array inside the data. Each product also carries the total in tmTotalCount.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.model.SpProductModel
import org.json.JSONException
import org.json.JSONObject

/**
 * 商品列表请求接口回调
 */
class SPDataGetSpProductListCallback(private val onDataListener: OnDataListener<Pair<Long, List<SpProductModel>>>) :
    HttpCallback() {


    override fun onResponse(status: HttpStatus<Any?>) {
        val productList: MutableList<SpProductModel> = ArrayList()
        var totalCount = 0L
        if (status.success) {
            try {
                val jsonObject = status.rspJSONObject
                // Without totalCount the total stays 0. For example, totalCount 57 with 20 goods
                // gives Pair(57, 20 products), each with tmTotalCount 57.
                if (null != jsonObject && jsonObject.has("totalCount")) {
                    totalCount = jsonObject.optLong("totalCount")
                }
                val data = JSONObject(status.obj.toString())
                if (data.has("goodsList")) {
                    val goodsList = data.optJSONArray("goodsList")
                    var i = 0
                    val length = goodsList?.length() ?: 0
                    while (i < length) {
                        val product = SpProductModel()
                        product.setJson(goodsList.optString(i))
                        product.tmTotalCount = totalCount
                        productList.add(product)
                        i++
                    }
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        status.obj = Pair(totalCount, productList)
        onDataListener.callBack(status as HttpStatus<Pair<Long, List<SpProductModel>>>)
    }

}
