/*
 * Shows a warning toast when the entered text parses to a number above 30, and leaves the text
 * itself unchanged.
 */
package com.talvatia.pay.saas.views.configSet.expandViews

import android.text.TextUtils
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.listener.OnTextChangeListener
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.translate.I18nUtils

class ReservationMinutesWarnListener : OnTextChangeListener() {
    override fun onTextChange(text: String?) {
        // Empty or null text is never parsed; "30" stays silent and "31" warns.
        if (!TextUtils.isEmpty(text) && text!!.toInt() > 30) {
            AppInfoUtils.toast(I18nUtils.getString(R.string.shu_ru_bu_neng_chao_guo_sanlingfen_zhong_ii))
        }
    }
}
