/*
 * Builds serial codes for stock sheets and turns date-range choices into start and end strings in
 * yyyy-MM-dd form, along with their localized labels. generateSerialCode joins a type prefix, the
 * tail of the current millisecond time and a three-digit random number. getStockRangeFilters gives
 * the ranges offered to the user. getDateRange computes each range's bounds from the device clock,
 * with Monday as the first day of the week, and getDateRangeText supplies the matching label. All
 * dates go through one shared formatter.
 */
package com.talvatia.pay.saas.utils

import com.talvatia.pay.saas.R
import com.talvatia.pay.translate.I18nUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

object StockUtils {
    /**
     * 编号规则：
     * （1）LOCAL_PRE：PRE+手机当前时间戳后10位+3位随机数
     * （2）PRO_PLAN：PL+手机当前时间戳后10位+3位随机数
     * （3）ONLINE_SHEET：PD+手机当前时间戳后10位+3位随机数
     */
    @JvmStatic
    fun generateSerialCode(type: StockSheetType): String {
        // Keeps the last ten characters of the epoch-millisecond string, so a 13-digit time loses
        // its first three digits.
        val serialCode = System.currentTimeMillis().toString().takeLast(10)
        // The range 100..999 is inclusive and always yields three digits, so a LOCAL_PRE code is 3
        // + 10 + 3 = 16 characters long.
        val random = (100..999).random()
        return with(StringBuilder()) {
            // The three enum values are all covered; the else branch would add no prefix.
            when (type) {
                StockSheetType.LOCAL_PRE -> append("PRE")
                StockSheetType.PRO_PLAN -> append("PL")
                StockSheetType.ONLINE_SHEET -> append("PD")
                else -> Unit
            }
            append(serialCode)
            append(random)
        }.toString()
    }

    /**
     * Each kind maps to one prefix in generateSerialCode: PRE, PL or PD.
     */
    enum class StockSheetType {
        LOCAL_PRE, PRO_PLAN, ONLINE_SHEET
    }

    /**
     * CUSTOM has no computed range: getDateRange returns two empty strings for it, and
     * getDateRangeText returns an empty label.
     */
    enum class DateRangeType {
        TODAY, YESTERDAY, LAST_3_DAYS, LAST_7_DAYS, THIS_WEEK, LAST_WEEK, THIS_MONTH, LAST_MONTH, CUSTOM
    }

    /**
     * 获取所有可用的时间范围选择器选项
     */
    fun getStockRangeFilters(): List<DateRangeType> {
        // The list order is the display order; CUSTOM is left out.
        return listOf(
            DateRangeType.TODAY,
            DateRangeType.YESTERDAY,
            DateRangeType.THIS_WEEK,
            DateRangeType.THIS_MONTH,
            DateRangeType.LAST_3_DAYS,
            DateRangeType.LAST_7_DAYS,
            DateRangeType.LAST_WEEK,
            DateRangeType.LAST_MONTH,
        )
    }

    /**
     *
     * 根据时间来展示需要的数据 yyyy-MM-dd ->yyyy-MM-dd
     *
     */
    fun getDateRange(type: DateRangeType): Pair<String, String> {
        // A new Calendar per call holds the current time, and each branch moves it in place, so
        // the steps within a branch must run in the order written.
        val calendar = Calendar.getInstance()
        // With Monday as the first day of the week, set(DAY_OF_WEEK, MONDAY) stays inside a
        // Monday-to-Sunday week, so on a Sunday THIS_WEEK starts six days earlier rather than the
        // next day.
        calendar.firstDayOfWeek = Calendar.MONDAY // 周一作为一周的第一天
        val today = calendar.let {
            dateFormat.format(it.time)
        }

        return when (type) {
            DateRangeType.TODAY -> today to today

            DateRangeType.YESTERDAY -> {

                calendar.add(Calendar.DAY_OF_YEAR, -1)
                val yesterday = dateFormat.format(calendar.time)
                yesterday to yesterday
            }

            DateRangeType.LAST_3_DAYS -> {
                val endDate = dateFormat.format(calendar.time)
                // Example: if today is the 10th, the end is the 10th and the start the 8th.
                calendar.add(Calendar.DAY_OF_YEAR, -2) // 包括今天减去2天，共3天

                val startDate = dateFormat.format(calendar.time)
                startDate to endDate
            }

            DateRangeType.LAST_7_DAYS -> {
                val endDate = dateFormat.format(calendar.time)
                // Example: if today is the 10th, the range is the 4th to the 10th.
                calendar.add(Calendar.DAY_OF_YEAR, -6) // 包括今天减去6天，共7天

                val startDate = dateFormat.format(calendar.time)
                startDate to endDate
            }

            DateRangeType.THIS_WEEK -> {
                // 本周一到本周日
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY) // 设置为本周一
                val startDate = dateFormat.format(calendar.time)
                // Monday plus six days is the Sunday of the same week.
                calendar.add(Calendar.DAY_OF_YEAR, 6) // 移动到本周日
                val endDate = dateFormat.format(calendar.time)
                startDate to endDate
            }

            DateRangeType.LAST_WEEK -> {
                // Stepping back a week keeps the weekday, and snapping to Monday afterwards gives
                // the previous week's Monday.
                calendar.add(Calendar.WEEK_OF_YEAR, -1) // 移动到上周
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY) // 设置为上周一
                val startDate = dateFormat.format(calendar.time)
                calendar.add(Calendar.DAY_OF_YEAR, 6) // 移动到上周日
                val endDate = dateFormat.format(calendar.time)
                startDate to endDate
            }

            DateRangeType.THIS_MONTH -> {
                // 本月1号到本月最后一天
                calendar.set(Calendar.DAY_OF_MONTH, 1) // 设置为本月第一天
                val startDate = dateFormat.format(calendar.time)
                // Adding a month from the 1st reaches the next month's 1st, and stepping back a
                // day lands on the last day, whether the month has 28, 30 or 31 days.
                calendar.add(Calendar.MONTH, 1) // 移动到下个月
                calendar.add(Calendar.DAY_OF_YEAR, -1) // 移动到这个月的最后一天
                val endDate = dateFormat.format(calendar.time)
                startDate to endDate
            }

            DateRangeType.LAST_MONTH -> {
                // 上个月1号到上个月最后一天
                calendar.add(Calendar.MONTH, -1)
                calendar.set(Calendar.DAY_OF_MONTH, 1) // 设置为上个月第一天
                val startDate = dateFormat.format(calendar.time)
                calendar.add(Calendar.MONTH, 1) // 移动到这个月
                calendar.add(Calendar.DAY_OF_YEAR, -1) // 移动到上个月的最后一天
                val endDate = dateFormat.format(calendar.time)
                startDate to endDate
            }

            DateRangeType.CUSTOM -> {
                "" to ""
            }
        }
    }

    /**
     * 根据时间范围类型获取对应的显示文本
     */
    fun getDateRangeText(type: DateRangeType): String {
        // Labels are looked up through I18nUtils on each call, so they follow the current app
        // language.
        return when (type) {
            DateRangeType.TODAY -> I18nUtils.getString(R.string.jin_ri)
            DateRangeType.YESTERDAY -> I18nUtils.getString(R.string.zuo_ri)
            DateRangeType.LAST_3_DAYS -> I18nUtils.getString(R.string.jin_san_ri)

            DateRangeType.LAST_7_DAYS -> I18nUtils.getString(R.string.jin_qi_ri)
            DateRangeType.THIS_WEEK -> I18nUtils.getString(R.string.ben_zhou)

            DateRangeType.LAST_WEEK -> I18nUtils.getString(R.string.shang_zhou)

            DateRangeType.THIS_MONTH -> I18nUtils.getString(R.string.ben_yue)
            DateRangeType.LAST_MONTH -> I18nUtils.getString(R.string.shang_yue)
            DateRangeType.CUSTOM -> ""
        }
    }

    /**
     * Every range endpoint is formatted as year-month-day in the device's default locale.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
}
