/*
 * Holds one editable dining area and rebuilds its required goods and orderable type lists from the
 * raw JSON string in json. Call parseWithJSON after json, areaName and areaId are set, because it
 * copies areaName and areaId into the inherited key and value. The two getShow methods then join
 * those lists into comma-separated text: names for display, or ids for parameters.
 */
package com.talvatia.pay.saas.model

import android.text.TextUtils
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import java.io.Serializable
import org.json.JSONObject

class EditAreaModel : KeyValueModel(), Serializable {
    var areaId: Long = 0//区域id
    var areaState: String? = null//1:使用中 2停用
    var areaSn: Long = 0// 排序字段
    var tableNum: Long = 0 //桌位数量
    var goodList: MutableList<ShopBDProductModel> = ArrayList()//必点商品
    var typeList: MutableList<CanBuyProductType> = ArrayList()//可点商品
    var areaName: String? = null //区域名称
    var minCostAmt: Long = 0 // 最低消费
    var json: String? = null
    var shopName=""
    var shopId: Long = 0


    fun parseWithJSON() {
        try {

            // If json is null or malformed, this throws before the lists are cleared, so the old
            // lists and key/value stay as they were.
            val jsonObject = JSONObject(json)
            goodList.clear()
            typeList.clear()
            // optLong gives 0 when minCostAmt is absent.
            minCostAmt = jsonObject.optLong("minCostAmt")

            var array = jsonObject.optJSONArray("goodList")
            if (array != null && array.length() > 0) {
                val count = array.length()
                for (i in 0 until count) {
                    // Each element is read back as a string and mapped by ObjectJsonMapper into a
                    // ShopBDProductModel.
                    val model = ObjectJsonMapper.parseJsonObject(
                        array.optString(
                            i
                        ), ShopBDProductModel::class.java
                    )
                    goodList.add(model)
                }
            }

            array = jsonObject.optJSONArray("typeList")
            if (array != null && array.length() > 0) {
                val count = array.length()
                for (i in 0 until count) {
                    val model = ObjectJsonMapper.parseJsonObject(
                        array.optString(
                            i
                        ), CanBuyProductType::class.java
                    )
                    typeList.add(model)

                }
            }
            // Key and value change only when the whole parse got here without an exception.
            key = areaName
            value = areaId
        } catch (je: Exception) {
            je.printStackTrace()
        }
    }

    fun getShowProductTypeNameOrParams(showName:Boolean): String {
        val buff = StringBuilder()
        for (productType in typeList){
            // A comma goes before every entry except the first; for example, ids 3 and 7 give
            // "3,7".
            if (!TextUtils.isEmpty(buff.toString())) {
                buff.append(",")
            }
            if(showName){
                buff.append(productType.typeName)
            }else{
                buff.append(productType.typeId)
            }
        }
        return buff.toString()
    }

    fun getShowMustGoodsNameOrParams(showName:Boolean): String {
        val buff = StringBuilder()
        for (item in goodList){
            if (!TextUtils.isEmpty(buff.toString())) {
                buff.append(",")
            }
            if(showName){
                buff.append(item.goodsName)
            }else{
                buff.append(item.goodsId)
            }
        }
        return buff.toString()
    }

}
