package com.talvatia.pay.saas.model

import com.talvatia.pay.saas.utils.DateUtil
import java.io.Serializable

//套餐设置内参
class PackageSetInfoModel : Serializable {
    var hasExpire: String = ""//是否永久0 否 1是
    var startTm: String = ""// 包含参数：套餐开始促销时间 2023-12-01
    var endTm: String = ""// 包含参数：套餐结束促销时间 2023-12-01
    var isAvailableHoliday: String = "0"//    包含参数：是否法定节假日可用 0 否 1 是
    var sellTime: String = ""//    包含参数：消费时间 13:22-22:45
    var dayOfWeekList: MutableList<String> = mutableListOf()//    包含参数：消费时间 0 周日 1 周一 2 周二 3 周三 4 周四 5 周五 6 周六

    /**
     * An end date beginning with 2999-01-01 counts as forever, which is the sentinel setForever
     * writes.
     */
    fun isForever(): Boolean {
        return endTm.startsWith("2999-01-01")
    }

    /**
     * This is true only when hasExpire is exactly "1". Per the field's own note, that flag marks
     * the package as permanent.
     */
    fun isExpire(): Boolean {
        return "1" == hasExpire
    }

    /**
     * Sets the sentinel end date and restarts the start date at today, so any earlier start date
     * is lost.
     */
    fun setForever() {
        endTm = "2999-01-01"
        startTm = DateUtil.getCurrentDate2()
    }

    /**
     * Any value other than "1", including empty, means holidays are not allowed.
     */
    fun hasAvailableHoliday(): Boolean {
        return "1" == isAvailableHoliday
    }
}
