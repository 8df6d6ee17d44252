/*
 * Describes one selectable time option, held either as a number with a unit code or as display
 * text, and turns it into minutes or localized unit labels. chargeType picks the path in
 * getTimeNum: "02" reads the end of a time range in showTxt, while any other value converts value
 * by unitType. applyDefOpeningTime fills value, unitType and showTxt from a DeskFeeRuleModel.
 */
package com.talvatia.pay.saas.model

import android.text.TextUtils
import com.talvatia.pay.baselibrary.util.FyRes
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.utils.DateUtil

class TimeItem {
    var isEnable = true // 是否可设置
    var isDefine = false // 是否自定义

    var value: Int = 0
    var unitType: String = "02"  // 01 分钟  02 小时
    var showTxt: String = ""

    var chargeType: String = ""

    // 返回时长（分钟），chargeType 为 02 时 showTxt 形如 09:00-12:00
    fun getTimeNum(): Long {
        // For "09:00-12:00", the part after the dash gives h=12 and m=0, which are passed to
        // DateUtil.getTimeDiffMinute. Text with no dash or no colon yields -1, and non-numeric
        // parts make toInt throw.
        if ("02" == chargeType) {
            if (!TextUtils.isEmpty(showTxt) && showTxt.contains("-")) {
                val list = showTxt.split("-")
                if (list.size > 1) {
                    val timeParts = list[1].split(":")
                    if (timeParts.size > 1) {
                        val h = timeParts[0].toInt()
                        val m = timeParts[1].toInt()
                        return DateUtil.getTimeDiffMinute(h, m)
                    }
                }
            }
            return -1
        } else {
            return if ("02" == unitType) {
                // With value 3 and unitType "02", this gives 180; any unitType other than "02" is
                // taken as minutes.
                value.toLong() * 60
            } else {
                value.toLong()
            }
        }
    }

    fun unitTxt(): String {
        return if ("02" == unitType) {
            FyRes.getString(R.string.time_unit_hour)
        } else {
            FyRes.getString(R.string.time_unit_mine)
        }
    }

    fun applyDefOpeningTime(rule: DeskFeeRuleModel) {
        value = rule.defOpeningTimeNum()
        unitType = rule.defOpeningTimeUnitType()
        showTxt = "${value}${unitTxt()} ▼"
    }

    fun selectUnitTxt(): String {
        return if ("02" == unitType) {
            FyRes.getString(R.string.time_unit_by_hour)
        } else {
            FyRes.getString(R.string.time_unit_by_mine)
        }
    }
}
