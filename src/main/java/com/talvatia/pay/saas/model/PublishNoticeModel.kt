/*
 * Notice message whose content is desc and whose title is always the localized gong_gao text; the
 * counts and date are only carried.
 */
package com.talvatia.pay.saas.model

import com.talvatia.pay.saas.R
import com.talvatia.pay.translate.I18nUtils

class PublishNoticeModel :BaseNoticeMsgModel(){
    var alarmNumber: Int = 0
    var usableNumber: Int = 0
    var desc: String = ""
    var createdDate: String = ""

    override fun showContent():String{
        return desc
    }

    override fun showTitle(): String {
        return I18nUtils.getString(R.string.gong_gao)
    }
}
