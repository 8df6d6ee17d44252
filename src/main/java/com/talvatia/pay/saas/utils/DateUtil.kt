package com.talvatia.pay.saas.utils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Date helpers. Formats: getCurrentDate() yyyyMMdd (holiday lists), getCurrentDate2() yyyy-MM-dd,
 * getCurrentTime2() HH:mm:ss, getCurrentDateTime() yyyy-MM-dd HH:mm:ss.
 */
object DateUtil {

    /** 今天 yyyyMMdd */
    @JvmStatic
    fun getCurrentDate(): String = DateFormatCacher.getSDF8().format(Date())

    /** 当前时间，按给定格式 */
    @JvmStatic
    fun getCurrentDate(pattern: String): String = DateFormatCacher.get(pattern).format(Date())

    /** 今天 yyyy-MM-dd */
    @JvmStatic
    fun getCurrentDate2(): String = DateFormatCacher.getYYYY_MM_dd().format(Date())

    /** Kotlin callers read today (yyyy-MM-dd) as a property too. */
    @get:JvmName("currentDate2Value")
    val currentDate2: String
        get() = getCurrentDate2()

    /** 当前时间 HH:mm:ss */
    @JvmStatic
    fun getCurrentTime2(): String = DateFormatCacher.get("HH:mm:ss").format(Date())

    /** 当前日期时间 yyyy-MM-dd HH:mm:ss */
    @JvmStatic
    fun getCurrentDateTime(): String = DateFormatCacher.getYYYY_MM_dd_HHmmss().format(Date())

    /** 今天 yyyy-MM-dd */
    @JvmStatic
    fun getToday(): String = getCurrentDate2()

    /** 昨天 yyyy-MM-dd */
    @JvmStatic
    fun getYesterdayDate(): String = getRangeDate(false, 1, Date(), false)

    /**
     * The day `days` days after (after = true) or before the given date, as yyyy-MM-dd, or with
     * withTime as yyyy-MM-dd HH:mm:ss.
     */
    @JvmStatic
    fun getRangeDate(after: Boolean, days: Int, date: Date, withTime: Boolean): String {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(Calendar.DAY_OF_MONTH, if (after) days else -days)
        val format = if (withTime) DateFormatCacher.getYYYY_MM_dd_HHmmss() else DateFormatCacher.getYYYY_MM_dd()
        return format.format(calendar.time)
    }

    /** The start of the day `days` days ago, yyyy-MM-dd 00:00:00. */
    @JvmStatic
    fun getBeforeDate(days: Int): String = getRangeDate(false, days, Date(), false) + " 00:00:00"

    /** The date moved by amount units of the Calendar field. */
    @JvmStatic
    fun updateTime(date: Date, field: Int, amount: Int): Date {
        val calendar = Calendar.getInstance()
        calendar.time = date
        calendar.add(field, amount)
        return calendar.time
    }

    /**
     * Parses yyyy-MM-dd HH:mm:ss (or yyyy-MM-dd); null when empty or unparsable. The type is left
     * to the Java parser, so Java callers get the null and Kotlin callers read it directly.
     */
    @JvmStatic
    fun getDateTime(text: String?) = DateFormatCacher.parseDateTime(text)

    /**
     * Milliseconds of a time text. hasDate: the text holds the date (else it is today's time);
     * hasSecond: the time holds seconds (HH:mm:ss, else HH:mm).
     */
    @JvmStatic
    @Throws(Exception::class)
    fun str2Long(text: String, hasDate: Boolean, hasSecond: Boolean): Long {
        val timePattern = if (hasSecond) "HH:mm:ss" else "HH:mm"
        val value = if (hasDate) text.trim() else getCurrentDate2() + " " + text.trim()
        val format = SimpleDateFormat("yyyy-MM-dd $timePattern", Locale.getDefault())
        return format.parse(value)!!.time
    }

    /** Minutes from now until today's h:m (negative when it has passed). */
    @JvmStatic
    fun getTimeDiffMinute(hour: Int, minute: Int): Long {
        val calendar = Calendar.getInstance()
        calendar.set(Calendar.HOUR_OF_DAY, hour)
        calendar.set(Calendar.MINUTE, minute)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return (calendar.timeInMillis - System.currentTimeMillis()) / 60000
    }
}
