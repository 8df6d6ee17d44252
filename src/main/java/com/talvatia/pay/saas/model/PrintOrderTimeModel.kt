/*
 * Keeps times-card print lines as a database row whose card list travels as a JSON string.
 * packageJson writes the whole object into json, and parseWithJSON reads cardNo and printList back
 * from it. Each PrintCardInfoModel gets its name and showValue either computed from card info and
 * detail data or copied from a JSON object. parseWithJSON only appends to printList, so calling it
 * twice on the same instance duplicates entries.
 */
package com.talvatia.pay.saas.model

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.saas.db.R
import com.talvatia.pay.saas.utils.StringUtil
import com.talvatia.pay.translate.I18nUtils
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardDisDetailData
import com.talvatia.saas.order.client.member.timesCard.data.TimesCardInfo
import org.json.JSONArray
import org.json.JSONObject

class PrintOrderTimeModel : DBBaseModel() {
    @JvmField
    var tableId: Long = 0
    var openId: String = ""
    var updateTime: Long = System.currentTimeMillis()//本地更新时间
    var json: String = ""
    var printList: MutableList<PrintCardInfoModel> = mutableListOf()
    var cardNo: String = ""

    override fun getId(): Long {
        return tableId;
    }

    fun packageJson() {
        json = ObjectJsonMapper.toJson(this)
    }

    override fun parseWithJSON() {
        // Malformed json throws inside and is swallowed, leaving any fields set before the
        // failure.
        try {
            var jsonObject = JSONObject(json)
            cardNo = jsonObject.optString("cardNo")
            // A missing printList key gives null, so the list is left unchanged.
            var jsonArray: JSONArray? = jsonObject.optJSONArray("printList")
            if (jsonArray != null) {
                (0 until jsonArray.length()).forEach { i ->
                    printList.add(PrintCardInfoModel(jsonArray.optJSONObject(i)))
                }
            }
        } catch (e: Exception) {
        }
    }

    class PrintCardInfoModel {
        //会员卡详情参数
        var name: String? = null
        var showValue: String? = null
        var timesCardId: Long = 0
        var disTimes: Long = 0
        var totalTimes: Long = 0

        constructor(info: TimesCardInfo, data: TimesCardDisDetailData) {
            timesCardId = data.timesCardId
            disTimes = data.disTimes
            totalTimes = data.totalTimes
            // disTime is totalTimes minus disTimes, e.g. 10 - 3 = 7.
            var disTime = totalTimes - disTimes
            // cardType 00 shows a count: a total of zero or less selects the bu_xian_ci_shu text,
            // otherwise the difference followed by the ci text.
            if ("00" == info.cardType) {
                name = I18nUtils.getString(R.string.sheng_yu_ci_ka) + info.cardName
                showValue =
                    if (totalTimes <= 0) I18nUtils.getString(R.string.bu_xian_ci_shu) else disTime.toString() + I18nUtils.getString(
                        R.string.ci
                    )
            } else {
                name = I18nUtils.getString(R.string.sheng_yu_you_ka) + info.cardName
                // Any other card type shows money, with a negative difference clamped to 0, e.g.
                // 500 - 800 shows the value for 0.
                showValue = StringUtil.formatSymbolMoneyFen(if (disTime < 0) 0 else disTime)
            }
        }

        /**
         * Keys match the field names; missing keys give empty strings and 0, and name and
         * showValue are taken as stored, not recomputed.
         */
        constructor(jsonObject: JSONObject) {
            name = jsonObject.optString("name")
            showValue = jsonObject.optString("showValue")
            timesCardId = jsonObject.optLong("timesCardId")
            disTimes = jsonObject.optLong("disTimes")
            totalTimes = jsonObject.optLong("totalTimes")
        }
    }
}
