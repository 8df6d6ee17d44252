/*
 * Formats strings and numbers for display: it joins paths with a prefix, builds colored
 * home-screen figures, shortens large numbers with units that depend on the app language, and
 * steps an alphanumeric code to its next value. homeDataFormat reads the currency position and
 * symbol from LoginCtrl and places the symbol before or after the value. It either shortens the
 * value through simpleFormatNumber or formats it in full through StringHelp. simpleFormatNumber
 * picks Chinese ten-thousand-based units or K/M/B from the language reported by LanguageManager.
 */
package com.talvatia.pay.saas.utils

import android.text.SpannableStringBuilder
import android.text.TextUtils
import com.talvatia.pay.baselibrary.LanguageManager
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.saas.CustomApplicaiton
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.login.LoginCtrl
import com.talvatia.pay.translate.I18nUtils
import java.math.BigDecimal
import java.math.RoundingMode

object StringUtils {

    /**
     * 给字符串加前缀
     *
     * @param prefix 前缀
     * @param uploadPaths 字符串列表
     *
     * @return 拼接后的字符串，用逗号分割
     */
    fun arrayToString(prefix: String?, uploadPaths: List<String>): String {
        // A null prefix is treated as an empty one.
        var prefix = prefix
        if (prefix == null) {
            prefix = ""
        }

        val buffer: StringBuffer = StringBuffer()
        for (path in uploadPaths) {
            buffer.append(prefix).append(path).append(",")
        }

        // Drops the trailing comma. Example: prefix "p/" with ["a","b"] gives "p/a,p/b", and an
        // empty list gives "".
        if (buffer.isNotEmpty()) {
            buffer.delete(buffer.length - 1, buffer.length)
        }

        return buffer.toString()
    }

    /**
     * Same as the prefixed form with no prefix, so the paths are only joined with commas.
     */
    fun arrayToString(uploadPaths: List<String>): String {
        return arrayToString(null, uploadPaths)
    }


    /**
     * Each piece goes to StringHelp.hignStr with the same builder, so the call order sets the
     * output order. The symbol uses size 15 and the value and unit use size 21, all in color_c12.
     * When isAmt is true, num is in hundredths of the displayed amount.
     */
    fun homeDataFormat(
        num: Double,
        isAmt: Boolean,
        isSimple: Boolean
    ): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder()
        val sb = LoginCtrl.getInstance()
        val user = sb.userModel
        // With no user, the position defaults to "0", which puts the symbol before the value; "1"
        // puts it after, and any other value shows no symbol.
        val cpStr = user?.currencyPosition ?: "0"
        if (isAmt && cpStr == "0") {
            StringHelp.hignStr(
                spannableStringBuilder,
                LoginCtrl.getInstance().moneySymbol,
                FyRes.getColor(R.color.color_c12),
                15
            )
        }
        if (isSimple) {
            val (first, second) = simpleFormatNumber(num, isAmt)
            // Drops a trailing ".00", then a trailing ".0", so "12.00" becomes "12" and "3.0"
            // becomes "3".
            val news =
                if (first.endsWith(".00")) first.replace(".00", "") else first
            val valueStr = if (news.endsWith(".0")) news.replace(
                ".0",
                ""
            ) else news
            StringHelp.hignStr(
                spannableStringBuilder,
                valueStr,
                FyRes.getColor(R.color.color_c12),
                21
            )
            // A unit is present only when the number was shortened.
            if (!TextUtils.isEmpty(second)) {
                StringHelp.hignStr(
                    spannableStringBuilder,
                    second,
                    FyRes.getColor(R.color.color_c12),
                    21
                )
            }
        } else {
            // The full form uses formatMoneyFen for amounts and formatDoubleCountByEps for counts.
            val value: String = if (isAmt) {
                StringHelp.formatMoneyFen(num)
            } else {
                StringHelp.formatDoubleCountByEps(num)
            }
            StringHelp.hignStr(
                spannableStringBuilder,
                value,
                FyRes.getColor(R.color.color_c12),
                21
            )
        }
        if (isAmt && cpStr == "1") {
            StringHelp.hignStr(
                spannableStringBuilder,
                LoginCtrl.getInstance().moneySymbol,
                FyRes.getColor(R.color.color_c12),
                15
            )
        }
        return spannableStringBuilder
    }

    @JvmStatic
    fun main(args: Array<String>) {
        println(" == TEST == ")
        var to = 0.09;
        // Building the BigDecimal from the double's string keeps 0.09 as "0.09" instead of its
        // full binary expansion.
        println(""+BigDecimal(to.toString()).toPlainString()+" ==  "+simpleFormatNumber(to, false).first);
        to = 502.0
        println(""+BigDecimal(to.toString()).toPlainString()+" ==  "+simpleFormatNumber(to, false).first)
    }

    /**
     * 按当前语言把数字简化为数值和单位
     */
    private fun simpleFormatNumber(
        num: Double,
        isAmt: Boolean,
    ): Pair<String, String> {
        var newValue = ""
        var newUnitName = ""
        // A language string containing "zh" or "tw" selects the Chinese units; every other
        // language uses K, M and B.
        val lan = LanguageManager.getLanguage(CustomApplicaiton.applicaiton)
        // The division by 100 only affects the thresholds and the shortened value; the unshortened
        // branches still pass the original num to the formatter.
        val d = if (isAmt) {
            num / 100.0
        } else {
            num
        }
        if (lan.contains("zh") || lan.contains("tw")) {
            if (d < 10000) {
                newValue = if (isAmt) {
                    StringHelp.formatMoneyFen(num)
                } else {
                    StringHelp.formatDoubleCountByEps(num)
                }
            } else if (d < 1000000) {
                // Example: d = 123456 gives 12.3456; the string is built first to avoid binary
                // fractions, and two decimals rounded down give "12.34" with the wan unit.
                newValue = BigDecimal((d / 10000.0).toString()).setScale(
                    2,
                    RoundingMode.DOWN
                ).toPlainString()
                newUnitName = I18nUtils.getString(R.string.wan)
            } else if (d < 10000000) {
                newValue = BigDecimal((d / 1000000.0).toString()).setScale(
                    2,
                    RoundingMode.DOWN
                ).toPlainString()
                newUnitName = I18nUtils.getString(R.string.bai_wan)
            } else if (d < 10000000 * 10) {
                newValue = BigDecimal((d / 10000000.0).toString()).setScale(
                    2,
                    RoundingMode.DOWN
                ).toPlainString()
                newUnitName = I18nUtils.getString(R.string.qian_wan)
            } else if (d < 10000000 * 10000L) {
                newValue =
                    BigDecimal((d / 100000000.0).toString()).setScale(
                        2,
                        RoundingMode.DOWN
                    ).toPlainString()
                newUnitName = I18nUtils.getString(R.string.yi_1)
            } else {
                newValue = BigDecimal(
                    (d / 1000000000000.0).toString()
                ).setScale(2, RoundingMode.DOWN).toPlainString()
                newUnitName = I18nUtils.getString(R.string.wan_yi)
            }
        } else {
            if (d < 1000) {
                newValue = if (isAmt) {
                    StringHelp.formatMoneyFen(num)
                } else {
                    StringHelp.formatDoubleCountByEps(num)
                }
            } else if (d < 1000000) {
                // Example: d = 2500 gives "2.50" with unit K; dividing by a Float still yields a
                // Double here.
                newValue = BigDecimal((d / 1000f).toString()).setScale(
                    2,
                    RoundingMode.DOWN
                ).toPlainString()
                newUnitName = "K"
            } else if (d < 1000000 * 1000) {
                newValue = BigDecimal((d / 1000000f).toString()).setScale(
                    2,
                    RoundingMode.DOWN
                ).toPlainString()
                newUnitName = "M"
            } else {
                newValue = BigDecimal(
                    (d / (1000000 * 1000f)).toString()
                ).setScale(2, RoundingMode.DOWN).toPlainString()
                newUnitName = "B"
            }
        }
        return Pair(newValue, newUnitName)
    }
    /**
     * 字符增长算法
     * 例：
     * A ->B
     * z ->10
     */
    fun incrementLetters(orginStr:String):String{
        // Empty input is returned unchanged.
        if (orginStr=="")return orginStr
        val chars = orginStr.toMutableList()
        var num = 0
        var isNum = false
        // Walks from right to left, using the order 0-9, A-Z, a-z. Only the last character and
        // positions reached by a carry are changed.
        for (i in chars.size-1 downTo 0){
            if(isNum||i==chars.size-1) {
                // 'z' wraps to '0' and carries left, and num counts the wrapped positions. When
                // every position has wrapped, a leading "1" is added, so "z" becomes "10", "zz"
                // becomes "100" and "Az" becomes "B0".
                if (chars[i] + 1 > 'z') {
                    num++
                    chars[i] = '0'
                    if (num == chars.size) {
                        return "1" + chars.joinToString("")
                    }
                    isNum = true
                } else {
                    // 'Z' jumps to 'a' and '9' jumps to 'A', so "a9" becomes "aA".
                    if (chars[i] >= 'A' && chars[i] < '[' && chars[i] + 1 > 'Z') {
                        chars[i]='a'
                    } else if (chars[i] >= '0' && chars[i] < ':' && chars[i] + 1 > '9') {
                        chars[i]='A'
                    } else if (chars[i] >= 'a' && chars[i] < 'z'
                        ||chars[i] >= '0' && chars[i] < '9'
                        ||chars[i] >= 'A' && chars[i] < 'Z'
                    ){
                        chars[i]= chars[i]+1
                    }
                    else{
                        // Other characters stay as they are, and any pending carry moves on past
                        // them to the next position on the left.
                        continue
                    }
                    // An increment without wraparound ends the carry, so the characters further
                    // left are kept.
                    isNum = false
                }
            }
        }
        return chars.joinToString("")
    }
}
