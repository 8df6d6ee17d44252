/*
 * Abstract base for pushed notice messages. Subclasses supply the title and content text. The
 * shared formatDate turns pushDate into month-day hour-minute text using a formatter taken from
 * DateFormatCacher.
 */
package com.talvatia.pay.saas.model

import com.talvatia.pay.saas.utils.DateFormatCacher
import java.io.Serializable
import java.util.Date

/**
 * 基础推送消息
 */
abstract class BaseNoticeMsgModel : Serializable {

    var msgId: Int = -1
    var shopId: String? = null
    var mchntCd: String? = null
    var accountNo:String? = ""
    var pushDate: Long = 0
    var toObject: String? = null
    var shopName: String? = null
    var isRead: Boolean = false
    var url: String = ""

    abstract fun showTitle(): String

    abstract fun showContent(): String

    open fun formatDate(): String {
        val currentTime = System.currentTimeMillis()
        val old = pushDate
        val second = (currentTime - old) / 1000
        // pushDate is passed to Date as epoch milliseconds, so the default of 0 formats as the
        // epoch instant in the device's time zone.
        val mdmHm = DateFormatCacher.getMM_dd_HHmm().format(Date(pushDate))
        return mdmHm;
    }
}
