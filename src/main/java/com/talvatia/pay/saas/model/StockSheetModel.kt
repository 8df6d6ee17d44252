/*
 * Holds one stock-take sheet's header fields and its goods lines. The goods arrive as a JSON
 * string in goodsJson and become goodsList only when parseWithJSON is called; status "0" marks a
 * sheet still being counted.
 */
package com.talvatia.pay.saas.model

import android.text.TextUtils
import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.saas.db.R
import com.talvatia.pay.translate.I18nUtils
import com.google.gson.reflect.TypeToken

data class StockSheetModel(

    var id: Long? = null,

    var mchntCd: String = "",

    var shopId: Int = -1,

    var shopName: String = "",

    var planNo: String? = null,
    var takeStockNo: String = "",
    var remark: String? = null,
    var status: String = "0",
    var submitUser: String? = null,
    var createTime: String = "",
    var createTimeStr: String = "",
    var crtUser: String = "",
    var updateTime: String = "",
    var updateTimeStr: String = "",
    var updUser: String = ""
) : BaseModel() {
    @Transient
    var goodsList: MutableList<StockCheckGoods>? = null

    var goodsJson: String = ""

    /**
     * The list is emptied first, so an empty goodsJson leaves an empty list rather than null. A
     * non-empty goodsJson replaces the list object, so references to the old list don't see the
     * parsed goods.
     */
    fun parseWithJSON() {
        if (goodsList == null) {
            goodsList = ArrayList()
        } else {
            goodsList?.clear()
        }
        if (!TextUtils.isEmpty(goodsJson)) {
            goodsList = ObjectJsonMapper.parseJsonList(
                goodsJson,
                object : TypeToken<List<StockCheckGoods>>() {})
        }
    }

    /**
     * Only "0" gets the first string; any other status value gets the second.
     */
    fun getStatusText(): String {
        return if (status == "0") {
            I18nUtils.getString(R.string.pan_dian_zhong)
        } else {
            I18nUtils.getString(R.string.yi_ti_jiao)
        }
    }

    fun isStocking() = status == "0"

    /**
     * This is a case-sensitive match anywhere in the number, so both "PRE01" and "A-PRE-7" count.
     */
    fun isPreCheckOrder() = takeStockNo.contains("PRE")
}
