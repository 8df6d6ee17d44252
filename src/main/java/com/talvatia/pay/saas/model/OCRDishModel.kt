/*
 * Models one dish recognized by OCR, which parseWithJSON fills from a JSON object. Spec variants
 * can be nested as further dishes. After parsing, the unit is never empty, because it falls back
 * to "copy". Two transient working prices start at -1 and take the stored price or member price on
 * first read. Later edits to them leave the parsed values unchanged.
 */
package com.talvatia.pay.saas.model

import android.text.TextUtils
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.translate.I18nUtils
import java.io.Serializable
import org.json.JSONException
import org.json.JSONObject

open class OCRDishModel : Serializable {
    var name: String? = ""
    var price: Long = 0

    /**
     * 会员价
     */
    var memberPrice: Long = 0
    var unit: String = ""
    var hasSameGoods: String = ""
    var sameGoodsId: Long = 0
    var typeId: Long = 0
    var typeIds = mutableListOf<Long>()
    var specName: String = ""
    var typeName: String = ""
    var picUrl: String = ""

    //临时存放金额
    @Transient
    private var tmpPrice: Long = -1

    @Transient
    private var tmpMemberPrice: Long = -1
    var specProductList: MutableList<OCRDishModel>? = null

    @Throws(JSONException::class)
    fun parseWithJSON(jsonObject: JSONObject) {
        name = jsonObject.optString("name")
        price = jsonObject.optLong("price", 0)
        memberPrice = jsonObject.optLong("memberPrice", 0)
        unit = jsonObject.optString("unit", "copy")
        hasSameGoods = jsonObject.optString("hasSameGoods")
        sameGoodsId = jsonObject.optLong("sameGoodsId", 0)
        specName = jsonObject.optString("specName", "")
        typeName = jsonObject.optString("typeName", "")
        picUrl = jsonObject.optString("picUrl", "")
        typeId = jsonObject.optLong("typeId", 0)
        // Cleared first so that parsing the same object again replaces the type ids instead of
        // adding to them.
        typeIds.clear()
        if (jsonObject.has("typeIds")) {
            val jsonArray = jsonObject.optJSONArray("typeIds")
            if (jsonArray != null) {
                val len = jsonArray.length()
                for (index in 0 until len) {
                    val objTypeId = jsonArray[index]
                    // JSON integers may come back as Int or Long, so Int values are widened to
                    // keep the list all Long.
                    if (objTypeId is Int) {
                        typeIds.add(objTypeId.toLong())
                    } else {
                        typeIds.add(objTypeId as Long)
                    }
                }
            }
        }
        //把 ocr 返回的字符串 转码成数据
        if (TextUtils.isEmpty(unit)) {
            val unitString = DataManager.getInstance().getUnitName("copy")
            if (I18nUtils.getString(R.string.fen) == unitString) {
                unit = "copy"
            }
        } else {
            // Strips the localized currency words from the unit. A unit made only of those words
            // becomes empty and then falls back to "copy" below.
            unit = unit.replace(I18nUtils.getString(R.string.yuan_g), "")
            unit = unit.replace(I18nUtils.getString(R.string.yuan), "")
        }
        if (TextUtils.isEmpty(unit)) {
            unit = "copy"
        }
    }


    var tmPrice: Long
        get() {
            if (tmpPrice < 0) {
                tmpPrice = price
            }
            return tmpPrice
        }
        set(mprice) {
            this.tmpPrice = mprice
        }

    var tmMemberPrice: Long
        get() {
            if (tmpMemberPrice < 0) {
                // A member price of zero or less means there is none, so the regular price is
                // used. For example, price 500 with memberPrice 0 gives 500.
                tmpMemberPrice = if (memberPrice <= 0) {
                    price
                } else {
                    memberPrice
                }
            }
            return tmpMemberPrice
        }
        set(mprice) {
            this.tmpMemberPrice = mprice
        }

    fun hasnSameNameGood(): Boolean {
        return "1".equals(hasSameGoods)
    }
}
