/*
 * Turns a product-count response into a pair of selling and sold-out counts and hands it to the
 * listener. A failed request, a null body, a missing key or unparseable JSON leaves the affected
 * count at 0, and the listener is called in every case.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import org.json.JSONException
import org.json.JSONObject

/**
 * 售罄数量
 */
class GetSpProductSellCountsCallback(private val onDataListener: OnDataListener<Pair<Int, Int>>) :
    HttpCallback() {

    override fun onResponse(status: HttpStatus<Any?>) {
        var nSellOutCount = 0
        var nSellCount = 0
        if (status.success) {
            if (status.obj != null) {
                try {
                    val jsonObject = JSONObject(status.obj.toString())
                    if (jsonObject.has("selloutCount")) {
                        // 售罄数量
                        nSellOutCount = jsonObject.optInt("selloutCount")
                    }
                    // 销售数量
                    if (jsonObject.has("sellingCount")) {
                        nSellCount = jsonObject.optInt("sellingCount")
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }
        // The pair is ordered (selling, sold out): a body {"sellingCount":5,"selloutCount":2}
        // yields Pair(5, 2), and a failed request yields Pair(0, 0).
        status.obj = Pair(nSellCount, nSellOutCount)
        onDataListener.callBack(status as HttpStatus<Pair<Int, Int>>)
    }

}
