/*
 * Turns the product-list response into a coroutine result. Each SpProductModel in the pair's
 * second element becomes a ShopBDProductModel with the same goodsId and goodsName, keyed by name
 * and id. The suspended caller is then resumed with that list.
 */
package com.talvatia.pay.saas.activity.areaManage

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.model.ShopBDProductModel
import com.talvatia.pay.saas.model.SpProductModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import kotlin.Pair
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class BiDianProductCallback(
    private val coroutine: CancellableContinuation<List<ShopBDProductModel>>
) : OnDataListener<Pair<Long, List<SpProductModel>?>?> {
    override fun callBack(status: HttpStatus<Pair<Long, List<SpProductModel>?>?>) {
        // Closes the loading dialog before any result handling, so it goes away on success and on
        // failure alike.
        ActivityManager.getInstance().dismissDialog()
        val biDianList = ArrayList<ShopBDProductModel>()
        if (status.success) {
            // The Long in the pair's first slot is never read; only the product list matters here.
            val obj = status.obj as Pair<*, *>?
            if (obj != null) {
                val productList = obj.second as List<SpProductModel>?
                if (productList != null) {
                    for (product in productList) {
                        val biDian = ShopBDProductModel()
                        biDian.goodsId = product.goodsId
                        biDian.goodsName = product.goodsName
                        biDian.setKeyAndValue(biDian.goodsName, biDian.goodsId)
                        biDianList.add(biDian)
                    }
                }
            }
        } else {
            // A failed request shows the server message and falls through with an empty list.
            AppInfoUtils.toast(status.msg)
        }
        // Resumed on every path, so a failure or a null payload still ends the wait with an empty
        // list rather than leaving the caller suspended.
        coroutine.resume(biDianList)
    }
}
