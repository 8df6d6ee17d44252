/*
 * Parses one order line item from a JSON object into mutable fields, via parseWithJSON (declared
 * on BaseModel). specDesc and crtTm have private setters, so only parsing can set them, and their
 * getters show "--" instead of an empty value. The method runs as two separate try blocks. The
 * first reads the scalar fields and joins the spec texts. The second turns a non-empty
 * packageGoodsSpecs array into child models, each filled by the same method, so an error in one
 * block does not stop the other.
 */
package com.talvatia.pay.saas.model.vip

import android.text.TextUtils
import com.talvatia.pay.saas.model.BaseModel
import org.json.JSONObject

class VipOrderProductModel : BaseModel() {
    /**
     * 商品ID
     */
    var goodsId: Long? = null

    /**
     * 商品名称
     */
    var goodsName: String? = null

    /**
     * 商品规格描述
     */
    var specDesc: String? = null
        get() {
            // TextUtils.isEmpty is true for both null and "", so a missing or blank spec always
            // reads back as "--".
            if (TextUtils.isEmpty(field)) {
                return "--"
            }
            return field
        }
        private set

    /**
     * 加菜渠道
     */
    var addDishChannel: String? = null

    /**
     * 创建时间
     */
    var crtTm: String? = null
        get() {
            if (TextUtils.isEmpty(field)) {
                return "--"
            }
            return field
        }
        private set

    /**
     * 商品价格
     */
    var goodsPrice = 0L

    /**
     * 商品单位
     */
    var goodsUnit: String? = null

    /**
     * 商品数量
     */
    var goodsNumber: Double? = null

    /**
     * 点餐备注
     */
    var dishCashierMemo: String? = null

    /**
     * 是否组合商品
     */
    var isPackage = false
    var pkgList: MutableList<VipOrderProductModel>? = null
    var isRefund = false

    override fun parseWithJSON(jsonObject: JSONObject) {
        try {
            // optLong yields 0 for a missing key, so after parsing goodsId is 0 rather than null.
            goodsId = jsonObject.optLong("goodsId")
            goodsName = jsonObject.optString("goodsName")
            addDishChannel = jsonObject.optString("addDishChannel")
            crtTm = jsonObject.optString("crtTm")
            goodsPrice = jsonObject.optLong("goodsPrice")
            goodsUnit = jsonObject.optString("goodsUnit")
            // optDouble yields NaN when the key is missing or not numeric, so goodsNumber is not
            // null after parsing.
            goodsNumber = jsonObject.optDouble("goodsNumber")
            // The "--" fallback only covers an absent key; a present but empty value is replaced
            // at the check below.
            dishCashierMemo = jsonObject.optString("dishCashierMemo", "--")
            // Compared as text, so both the JSON string "9" and the number 9 set isRefund.
            isRefund = 9.toString() == jsonObject.optString("detailPayState")
            // Provisional value that is replaced once the spec loop finishes; if the loop throws,
            // "-" is what remains.
            specDesc = "-"

            if (TextUtils.isEmpty(dishCashierMemo)) {
                dishCashierMemo = "--"
            }

            val value = jsonObject.optJSONArray("orderGoodsSpecs")
            var length = 0
            if (value != null) {
                length = value.length()
            }
            val specsBuilder = StringBuilder()
            for (i in 0..<length) {
                val `object` = value!!.optJSONObject(i)
                val specDetailDesc = `object`.optString("specDetailDesc")
                // A space is added only once something non-empty is already in the builder. For
                // example, specs "Large" and "Spicy" give "Large Spicy", and an empty first spec
                // adds no leading space.
                if (!TextUtils.isEmpty(specsBuilder.toString())) {
                    specsBuilder.append(" ")
                }
                specsBuilder.append(specDetailDesc)
            }
            // With no orderGoodsSpecs array this stores "", which the getter shows as "--".
            specDesc = specsBuilder.toString()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Kept in its own try so package children are still parsed when the block above fails.
        try {
            val value = jsonObject.optJSONArray("packageGoodsSpecs")
            var length = 0
            if (value != null) {
                length = value.length()
            }

            if (length > 0) {
                isPackage = true
                // An existing list is cleared rather than appended to, so calling parseWithJSON
                // again on the same instance replaces the children.
                if (pkgList == null) {
                    pkgList = ArrayList<VipOrderProductModel>()
                } else if (pkgList != null) {
                    pkgList!!.clear()
                }
                for (i in 0..<length) {
                    val packageProductModel = VipOrderProductModel()
                    val `object` = value!!.optJSONObject(i)
                    // Each child goes through this same method, so a child with its own
                    // packageGoodsSpecs recurses and gets its own pkgList.
                    packageProductModel.parseWithJSON(`object`)
                    if (pkgList != null) {
                        pkgList!!.add(packageProductModel)
                    }
                }
            } else {
                isPackage = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
