/*
 * Converts a product-category response into a mutable list of ProductTypeModel inside the parse
 * hook, so onResponse only casts and forwards.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.model.ProductTypeModel
import com.google.gson.reflect.TypeToken
import org.json.JSONException

/**
 * 商品分类列表回调,在解析阶段把数据转换为分类列表
 */
class SPDataGetSpProductTypeListCallback(private val onDataListener: OnDataListener<MutableList<ProductTypeModel>>) :
    HttpCallback() {


    override fun onParseRspData(status: HttpStatus<Any?>) {
        super.onParseRspData(status)
        var productTypeList: MutableList<ProductTypeModel>? = null
        if (status.success) {
            try {
                productTypeList =
                    ObjectJsonMapper.parseJsonList(status.obj.toString(),
                        object : TypeToken<List<ProductTypeModel>>() {})
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // obj is null after a failed request or a JSONException, so the listener must handle a
        // null list.
        status.obj = productTypeList
    }

    /**
     * Relies on onParseRspData having already replaced obj; this method does no parsing itself.
     */
    override fun onResponse(status: HttpStatus<Any?>) {
        onDataListener.callBack(status as HttpStatus<MutableList<ProductTypeModel>>)
    }

}
