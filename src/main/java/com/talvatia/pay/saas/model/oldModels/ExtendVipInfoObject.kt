/*
 * Builds the coloured balance note shown for a member. Amounts in fen are formatted as yuan with
 * up to four decimals. A parenthesised string is then built from an optional available-balance
 * part and an optional deposit part, and the character range of each is tracked so it can be
 * tinted orange. When neither part is added, an empty SpannableString is returned.
 */
package com.talvatia.pay.saas.model.oldModels

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.elvishew.xlog.XLog
import com.talvatia.pay.saas.db.R
import com.talvatia.pay.saas.jarmodel.member.MemberInfoModel
import com.talvatia.pay.translate.I18nUtils
import java.text.DecimalFormat
import java.text.NumberFormat

object ExtendVipInfoObject {

    /**
     * The "#.####" pattern drops trailing zeros and keeps at most four decimals.
     */
    val fourFormatter: NumberFormat = DecimalFormat("#.####")

    /**
     * Divides by 100.0 to turn fen into yuan, so 150 fen formats as "1.5" and 12345 as "123.45".
     */
    fun formatMoneyFen(fen: Long): String {
        return fourFormatter.format(fen / 100.0)
    }

    fun MemberInfoModel.getRealBlanceShowText(inRechargeView: Boolean): SpannableString {
        var availableStartIndex = 0
        var availableEndIndex = 0
        var depositAmtStartIndex = 0
        var depositAmtEndIndex = 0
        val builder = StringBuilder("(")
        XLog.i("getRealBlanceShowText  balance :  $balance  realBal  : $realBal  depositAmt :  $depositAmt")
        // The available part is skipped in the recharge view, when realBal equals balance, or when
        // balance is zero or negative. Its indexes then stay 0, so no span is set for it.
        if (inRechargeView || realBal == balance || balance <= 0) {

        } else {
            val ye = formatMoneyFen(realBal)
            // 固定偏移：跳过 "(" 与前缀文字
            availableStartIndex = 5
            // The end index covers the amount plus one following character. For example, ye "12.5"
            // gives a range of 5 to 10.
            availableEndIndex = ye.length + 5 + 1
            builder.append(I18nUtils.getString(R.string.dang_qian_ke_yong))
            builder.append(ye).append(I18nUtils.getString(R.string.yuan))
        }

        if (depositAmt > 0) {
            val depositStr = formatMoneyFen(depositAmt)
            XLog.i(" 保底金  :  $depositStr")
            depositAmtStartIndex = builder.toString().length
            // A length above 1 means something already follows "(". A comma separates the parts,
            // plus a newline outside the recharge view, and the start index is advanced by 1.
            if (depositAmtStartIndex > 1) {    //有元素了，换下一行
                builder.append(",")
                if (!inRechargeView) {
                    builder.append("\n")
                }
                depositAmtStartIndex += 1
            }
            // The end is the current length plus the amount's length plus one. For example, a
            // length of 1 with "20" gives an end of 4.
            depositAmtEndIndex = builder.toString().length + depositStr.length + 1
            builder.append(depositStr).append(I18nUtils.getString(R.string.yuan))
            builder.append(I18nUtils.getString(R.string.bao_di_jin_dbu_ke_yong))
        } else {
            // The closing parenthesis is appended only on the path with no deposit.
            builder.append(")")
        }
        // A length of 2 or less means only the parentheses are present, so neither part was added.
        if (builder.toString().length <= 2) { //说明什么都没填
            return SpannableString("")
        }

        val string1 = SpannableString(builder.toString())
        val span2 = ForegroundColorSpan(Color.parseColor("#f3882f"))
        val span3 = ForegroundColorSpan(Color.parseColor("#f3882f"))
        XLog.i("getRealBlanceShowText   availableStartIndex :  $availableStartIndex   availableEndIndex : $availableEndIndex")
        XLog.i("getRealBlanceShowText   depositAmtStartIndex :  $depositAmtStartIndex   depositAmtEndIndex : $depositAmtEndIndex")
        // A span is set only when its range is non-empty, so a skipped part gets no colour.
        if (availableEndIndex > availableStartIndex) {
            string1.setSpan(span2, availableStartIndex, availableEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        if (depositAmtEndIndex > depositAmtStartIndex) {
            string1.setSpan(span3, depositAmtStartIndex, depositAmtEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        }
        return string1
    }
}
