/*
 * Trade-bill notice model holding a reporting period and amounts in fen, shown as a localized
 * title and a one-line summary. Equality and hashing cover the period, the totals and the
 * inherited merchant and shop fields, but leave out orderAvgAmt.
 */
package com.talvatia.pay.saas.model

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils
import java.util.Objects

/**
 * 交易账单
 */
open class TurnoverMsg : BaseNoticeMsgModel() {

    var beginTime: String? = null
    var endTime: String? = null
    var beginDate: String? = null
    var endDate: String? = null

    var orderAmt: Long = 0      // 交易总金额，单位分
    var orderAvgAmt: Long = 0   // 平均客单价，单位分
    var orderCount: Long = 0    // 交易总笔数
    var realAmt: Long = 0       // 实收金额，单位分

    override fun showContent(): String {
        // Only realAmt is formatted as money; a null beginTime or endTime prints as the text null
        // in the template.
        return "${I18nUtils.getString(R.string.jin_e_b)}${StringHelp.formatSymbolMoneyFen(realAmt)}，${I18nUtils.getString(R.string.bi_shu_2)}${orderCount}" +
                "，${I18nUtils.getString(R.string.tong_ji_shi_duan)}${beginTime}～${endTime}"
    }

    override fun showTitle(): String {
        return I18nUtils.getString(R.string.jiao_yi_zhang_dan_tong_zhi)
    }


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as TurnoverMsg
        // orderAvgAmt is not compared, so two bills that differ only in average price are equal.
        return beginTime == other.beginTime
                && endTime == other.endTime
                && beginDate == other.beginDate
                && endDate == other.endDate
                && orderAmt == other.orderAmt
                && orderCount == other.orderCount
                && mchntCd == other.mchntCd
                && realAmt == other.realAmt
                && shopId == other.shopId
                && shopName == other.shopName
    }

    override fun hashCode(): Int {
        // Every hashed field is one that equals compares, so equal bills hash alike; orderAvgAmt
        // is left out here too.
        return Objects.hash(
            beginTime,
            endDate,
            beginDate,
            endTime,
            orderAmt,
            orderCount,
            mchntCd,
            realAmt,
            orderAmt,
            shopId,
            shopName
        )
    }

    override fun toString(): String {
        // The inherited mchntCd, shopId and shopName are not included.
        return "TurnoverMsg(beginTime=$beginTime, endTime=$endTime, beginDate=$beginDate, endDate=$endDate, orderAmt=$orderAmt, orderAvgAmt=$orderAvgAmt, orderCount=$orderCount, realAmt=$realAmt)"
    }


}
