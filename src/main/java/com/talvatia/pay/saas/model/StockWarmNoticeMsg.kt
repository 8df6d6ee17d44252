/*
 * Represents a stock warning notice whose goods come inside a JSON string. handleJson reads the
 * "goods" entry of json into the goods list, and showContent and showTitle then render that list
 * and warnType. showContent returns an empty string until handleJson has filled goods.
 */
package com.talvatia.pay.saas.model

import android.text.TextUtils
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.saas.R
import com.talvatia.pay.translate.I18nUtils
import com.google.gson.annotations.Expose
import com.google.gson.reflect.TypeToken
import java.util.Objects
import org.json.JSONException
import org.json.JSONObject

class StockWarmNoticeMsg : BaseNoticeMsgModel() {
    var warnType: String? = null

    @Expose(deserialize = false, serialize = false)
    var goods = mutableListOf<StockGoodsModel>()

    var json: String? = null

    @Throws(JSONException::class)
    fun handleJson() {
        // Once goods has entries, later calls do nothing, so repeated calls don't add the goods
        // twice. Malformed outer JSON throws JSONException to the caller, but a failure while
        // parsing the goods array is only printed. A missing "goods" key makes optString return an
        // empty string.
        if (goods.isEmpty() && !TextUtils.isEmpty(json)) {
            val jsonObject = JSONObject(json!!)
            val goodsJson = jsonObject.optString("goods")
            try {
                ObjectJsonMapper.parseJsonList<StockGoodsModel>(
                    goodsJson,
                    object : TypeToken<List<StockGoodsModel>>() {})?.let { goods.addAll(it) }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun showContent(): String {
        val contentStr = StringBuilder()
        goods.forEach {
            // A comma goes before every name except the first, so goods "A" and "B" give "A,B". An
            // empty first name leaves the builder empty, so the next name gets no leading comma.
            if (!TextUtils.isEmpty(contentStr)) {
                contentStr.append(",")
            }
            contentStr.append(it.goodsName)
        }
        return contentStr.toString()
    }

    override fun showTitle(): String {
        // Only "1" picks the first title; any other value, including null, picks the second.
        return if ("1" == warnType) {
            I18nUtils.getString(R.string.cang_ku_yu_jing)
        } else {
            I18nUtils.getString(R.string.ku_cun_yu_jing)
        }
    }

    /**
     * Equality covers the inherited merchant and shop fields plus warnType and goods. pushDate,
     * isRead and json are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as StockWarmNoticeMsg
        if (mchntCd != other.mchntCd) return false
        if (shopId != other.shopId) return false
        if (shopName != other.shopName) return false
        if (warnType != other.warnType) return false
        if (goods != other.goods) return false
        return true
    }

    /**
     * warnType is left out of the hash, which still gives equal objects equal hashes, since equals
     * checks every field hashed here.
     */
    override fun hashCode(): Int {
        return Objects.hash(mchntCd, shopId, shopName, goods)
    }

    override fun toString(): String {
        return "StockWarmNoticeMsg(warnType=$warnType, pushDate=$pushDate, isRead=$isRead, shopName=$shopName" +
                ", goods=$goods  \n , json=$json)"
    }
}
