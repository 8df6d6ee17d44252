/*
 * Splits a shop-terminal response into two TermModel lists and hands them to the listener as a
 * Pair: the terminals under termList and those under shopInputInfoAppSnList. Each parsed terminal
 * gets its serial number as key, its id as value and its Chinese name as display content.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.model.TermModel
import org.json.JSONObject

/**
 * 解析门店终端列表与录入终端列表的回调
 */
class GetShopDeviceSnsCallback(private val onDataListener: OnDataListener<Pair<List<TermModel>, List<TermModel>>>?) :
    HttpCallback() {

    override fun onResponse(httpStatus: HttpStatus<Any>) {
        var snList: MutableList<TermModel> = mutableListOf()
        var shopInputInfoAppSnList: MutableList<TermModel> = mutableListOf()
        // On failure both lists stay empty and the loading dialog is left open, but the listener
        // still receives a Pair of two empty lists.
        if (httpStatus.success) {
            val jsonObject = JSONObject(httpStatus.obj.toString())

            snList = ObjectJsonMapper.parseJsonList(jsonObject.optString("termList"),
                ShopDeviceSnListTypeToken())
            snList.forEach {
                it.setKeyAndValue(it.tmSerialNo, it.tmTalvatiaId)
                it.content = it.tmNameCn
            }
            shopInputInfoAppSnList =
                ObjectJsonMapper.parseJsonList(jsonObject.optString("shopInputInfoAppSnList"),
                    TermListTypeToken())
            shopInputInfoAppSnList.forEach {
                it.setKeyAndValue(it.tmSerialNo, it.tmTalvatiaId)
                it.content = it.tmNameCn
            }
            ActivityManager.getInstance().dismissDialog()
        }

        // obj is replaced on every path, so the listener never sees the raw JSON.
        httpStatus.obj = Pair(snList, shopInputInfoAppSnList)
        onDataListener?.callBack(httpStatus as HttpStatus<Pair<List<TermModel>, List<TermModel>>>)
    }
}
