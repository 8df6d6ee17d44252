/*
 * Makes a span of text clickable: a tap hands the string supplied at construction to
 * StringHelp.copyString, then shows a translated toast.
 */
package com.talvatia.pay.saas.manager

import android.text.style.ClickableSpan
import android.view.View
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.utils.AppInfoUtils
import com.talvatia.pay.saas.utils.StringHelp
import com.talvatia.pay.translate.I18nUtils

internal class CopyAppSnClickableSpan(private val finalAppSn: String) : ClickableSpan() {
    override fun onClick(widget: View) {
        // The copy runs before the toast, so the message appears only after copyString returns
        // without throwing.
        StringHelp.copyString(finalAppSn)
        AppInfoUtils.toast(I18nUtils.getString(R.string.fu_zhi_cheng_gong_i))
    }
}
