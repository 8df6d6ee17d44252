/*
 * Holds a serializable popup banner setting and decides whether it should be shown now. needShow
 * picks a rule from popupCnt and lastShowDate, and only when that rule passes does it call
 * inExpirydate. inExpirydate checks the current date, then the current time, against an optional
 * window and writes the result to the device log. lastShowDate is only read here.
 */
package com.talvatia.pay.saas.model

import com.talvatia.pay.log.DeviceLogUtils
import com.talvatia.pay.saas.utils.DateUtil
import java.io.Serializable

class CenterDialogModel : Serializable {
    var imgUrl: String = ""//广告 banner 图
    var linkUrl: String = ""//跳转链接
    var bannerType: String = ""
    var popupCnt: String = "" // oneDayOne 每天一次 onlyOne 一次展示 everyOpen 每次打开
    var needChooseShop: String = "0" //是否需要选择门店
    var lastShowDate: String = ""
    var hasExpire: String = "0"  // 1--有有效期 其他--没有有效期
    var expireBeginDt: String = "" // 有效期开始日期
    var expireEndDt: String = "" // 有效期结束日期
    var expireBeginTm: String = "" // 有效期开始时间
    var expireEndTm: String = "" // 有效期结束时间

    //是否有有效期限制
    fun ishasExpire() :Boolean {
    // Only the exact value "1" turns the window on; "0", an empty string or any other value means
    // there is no limit.
    return "1" == hasExpire
}

    /**
     * lastShowDate and the expiry fields are left out, so two models that differ only in those
     * fields count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is CenterDialogModel && this.imgUrl == other.imgUrl
                && this.linkUrl == other.linkUrl
                && this.bannerType == other.bannerType
                && this.popupCnt == other.popupCnt
                && this.needChooseShop == other.needChooseShop
    }


    private fun inExpirydate() :Boolean {
        var inExpirydate = true
        if (ishasExpire()) {
            // Dates are compared as plain strings with inclusive bounds. This is correct only if
            // the current date and the expire fields share one fixed-width format.
            val curDate = DateUtil.getCurrentDate2()
            val strBuf = StringBuffer()
            DeviceLogUtils.packageLogStart(strBuf,"弹框有效期")
            DeviceLogUtils.packageLog(strBuf,"日期 curDate:$curDate         expireBeginDt:$expireBeginDt expireEndDt:$expireEndDt")
            //判断 curDate 位于 expireBeginDt 和 expireEndDt之间
            inExpirydate = (expireBeginDt.compareTo(curDate,false) <= 0) && (expireEndDt.compareTo(curDate,false) >= 0)

            // 时间
            if (inExpirydate) {
                //如果在有效期内 判断当前时间是否在 有效期内
                val curTime = DateUtil.getCurrentTime2()
                // The time window is checked only after the date passed. For example, bounds
                // "09:00" to "18:00" accept a curTime of "18:00" when the formats match.
                DeviceLogUtils.packageLog(strBuf,"日期在有效期内")
                DeviceLogUtils.packageLog(strBuf,"curTime:$curTime    expireBeginTm:$expireBeginTm expireEndTm:$expireEndTm")
                //判断 curTime 位于 expireBeginTm 和 expireEndTm之间
                inExpirydate = (expireBeginTm.compareTo(curTime,false) <= 0) && (expireEndTm.compareTo(curTime,false) >= 0)
                if (inExpirydate) {
                    DeviceLogUtils.packageLog(strBuf,"时间在有效期内")
                }
            }
            DeviceLogUtils.packageLogEnd(strBuf,"===")
        }

        // This is true whenever hasExpire is not "1".
        return inExpirydate
    }

    //是否需要弹出
    fun needShow(): Boolean {
        val currentTime = DateUtil.getCurrentDate2()
        // An empty lastShowDate also differs from today, so a model that has never been shown
        // passes this check.
        if (this.popupCnt == "oneDayOne" &&
            currentTime != lastShowDate
        ) {
            return inExpirydate()
        } else if (this.popupCnt == "onlyOne" || this.popupCnt == "everyOpen") {
            // onlyOne and everyOpen behave the same here: the model can show only while
            // lastShowDate is empty.
            return lastShowDate.isEmpty() && inExpirydate()
        }
        // Any other popupCnt value, including an empty one, never shows.
        return false
    }

    override fun toString(): String {
        return "CenterDialogModel(imgUrl='$imgUrl', linkUrl='$linkUrl', bannerType='$bannerType', popupCnt='$popupCnt', needChooseShop='$needChooseShop', lastShowDate='$lastShowDate')"
    }


}
