/*
 * Turns a date-range choice into a start and end date, both yyyy-MM-dd strings, and into its
 * localized label for stock-check filtering. getStockRangeFilters gives the offered choices,
 * getDateRange computes the pair from the current date in the default time zone on each call, and
 * getDateRangeText looks up the label.
 */
package com.talvatia.pay.saas.model

import com.talvatia.pay.saas.db.R
import com.talvatia.pay.translate.I18nUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 盘库筛选工具类
 */
object StockFilterUtil {
    /**
     * 日期范围类型
     */
    enum class DateRangeType {
        TODAY, // 今日
        YESTERDAY, // 昨日
        LAST_3_DAYS, // 近三日
        LAST_7_DAYS, // 近七日
        THIS_WEEK, // 本周, 默认选择
        LAST_WEEK, // 上周
        THIS_MONTH, // 本月
        LAST_MONTH, // 上月
        CUSTOM // 自定义
    }

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

    /**
     * 获取盘库时间筛选项
     */
    fun getStockRangeFilters(): List<DateRangeType> {
        // List order is the display order, not enum order; CUSTOM is excluded since getDateRange
        // cannot compute it.
        return listOf(
            DateRangeType.TODAY,
            DateRangeType.YESTERDAY,
            DateRangeType.THIS_WEEK,
            DateRangeType.THIS_MONTH,
            DateRangeType.LAST_3_DAYS,
            DateRangeType.LAST_7_DAYS,
            DateRangeType.LAST_WEEK,
            DateRangeType.LAST_MONTH
        )
    }

    /**
     * 获取日期范围
     */
    fun getDateRange(type: DateRangeType): Pair<String, String> {
        // One Calendar per call, moved in place by each branch, so the order of add and set calls
        // matters.
        val calendar = Calendar.getInstance()

        return when (type) {
            DateRangeType.TODAY -> {
                val today = dateFormat.format(calendar.time)
                Pair(today, today)
            }

            DateRangeType.YESTERDAY -> {
                calendar.add(Calendar.DAY_OF_YEAR, -1)
                val yesterday = dateFormat.format(calendar.time)
                Pair(yesterday, yesterday)
            }

            DateRangeType.LAST_3_DAYS -> {
                val today = dateFormat.format(calendar.time)
                // Minus 2 days gives three dates including today, e.g. on the 10th the pair is the
                // 8th to the 10th.
                calendar.add(Calendar.DAY_OF_YEAR, -2)
                val threeDaysAgo = dateFormat.format(calendar.time)
                Pair(threeDaysAgo, today)
            }

            DateRangeType.LAST_7_DAYS -> {
                val today = dateFormat.format(calendar.time)
                // Minus 6 days spans seven dates inclusive, e.g. on the 10th: the 4th to the 10th.
                calendar.add(Calendar.DAY_OF_YEAR, -6)
                val sevenDaysAgo = dateFormat.format(calendar.time)
                Pair(sevenDaysAgo, today)
            }

            // Setting firstDayOfWeek before the DAY_OF_WEEK set makes Monday resolve within a
            // Monday-to-Sunday week; adding 6 days then reaches that week's Sunday.
            DateRangeType.THIS_WEEK -> {
                // 周一为一周的第一天
                calendar.firstDayOfWeek = Calendar.MONDAY
                // 设置到本周一
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                val monday = dateFormat.format(calendar.time)

                // 设置到本周日
                calendar.add(Calendar.DAY_OF_YEAR, 6)
                val sunday = dateFormat.format(calendar.time)

                Pair(monday, sunday)
            }

            // Steps back one week, then applies the same Monday alignment and +6 days as
            // THIS_WEEK.
            DateRangeType.LAST_WEEK -> {
                // 周一为一周的第一天
                calendar.firstDayOfWeek = Calendar.MONDAY
                // 设置到上周
                calendar.add(Calendar.WEEK_OF_YEAR, -1)
                calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                val lastMonday = dateFormat.format(calendar.time)

                // 设置到上周日
                calendar.add(Calendar.DAY_OF_YEAR, 6)
                val lastSunday = dateFormat.format(calendar.time)

                Pair(lastMonday, lastSunday)
            }

            // Day 1, plus one month, minus one day gives the last date for any month length, e.g.
            // a 30-day month ends on the 30th.
            DateRangeType.THIS_MONTH -> {
                // 设置到本月1号
                calendar.set(Calendar.DATE, 1)
                val firstDayOfMonth = dateFormat.format(calendar.time)

                // 设置到本月最后一天
                calendar.add(Calendar.MONTH, 1)
                calendar.add(Calendar.DAY_OF_YEAR, -1)
                val lastDayOfMonth = dateFormat.format(calendar.time)

                Pair(firstDayOfMonth, lastDayOfMonth)
            }

            // Subtracting a month before setting day 1 stays in the previous month even from a
            // 31st, as add clamps the day; the end date uses the same +1 month, -1 day step as
            // THIS_MONTH.
            DateRangeType.LAST_MONTH -> {
                // 设置到上月1号
                calendar.add(Calendar.MONTH, -1)
                calendar.set(Calendar.DATE, 1)
                val firstDayOfLastMonth = dateFormat.format(calendar.time)

                // 设置到上月最后一天
                calendar.add(Calendar.MONTH, 1)
                calendar.add(Calendar.DAY_OF_YEAR, -1)
                val lastDayOfLastMonth = dateFormat.format(calendar.time)

                Pair(firstDayOfLastMonth, lastDayOfLastMonth)
            }

            // Both ends are empty; callers supply custom dates themselves.
            DateRangeType.CUSTOM -> {
                // 自定义范围需要由外部传入
                Pair("", "")
            }
        }
    }

    /**
     * 获取自然周/月选项文本
     */
    fun getDateRangeText(type: DateRangeType): String {
        // CUSTOM has no label and yields an empty string; every other type maps to a string
        // resource via I18nUtils.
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
}
