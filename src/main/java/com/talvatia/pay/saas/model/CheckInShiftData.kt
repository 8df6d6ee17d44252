package com.talvatia.pay.saas.model

import com.talvatia.pay.saas.utils.DateUtil
import java.util.Date
import kotlin.math.abs

/**
 * 每个班次的数据
 * @property shiftId Long
 * @property name String
 * @property startTime String
 * @property endTime String
 * @property wifiSsid String
 * @property bssid String
 * @property lateTolerance Long   迟到
 * @property earlyTolerance Long  早退
 * @property mchntCd String
 * @property shopId String
 * @property queryDate String
 * @constructor
 */
data class CheckInShiftData(
    val shiftId: Long,
    val name: String,
    var startTime: String = "00:00",
    var endTime: String = "23:59",
    val wifiSsid: String,
    val bssid: String,
    val lateTolerance: Long,
    val earlyTolerance: Long,
    val isFlexible: String,
    val mchntCd: String,
    val shopId: String,
    var queryDate: String,
) {
    /**
     * Picks the day this shift's record belongs to, chosen by which shift boundary now lies
     * nearest.
     */
    fun updateQueryDate() {
        val yesterdayDate = DateUtil.getYesterdayDate()
        val todayDate = DateUtil.getCurrentDate2()

        // 昨日 + 结束时间
        val startTime0 = StringBuilder(yesterdayDate)
        // 今日 + 开始时间
        val endTime0 = StringBuilder(todayDate)

        // 今日 + 结束时间
        val startTime2 = StringBuilder(todayDate)
        startTime0.append(" ").append(endTime).append(":00")
        endTime0.append(" ").append(startTime).append(":00")
        startTime2.append(" ").append(endTime).append(":00")

        val now = System.currentTimeMillis()
        val diff0 = DateUtil.getDateTime(startTime0.toString()).time - now
        val diff1 = DateUtil.getDateTime(endTime0.toString()).time - now
        val diff2 = DateUtil.getDateTime(startTime2.toString()).time - now

        this.queryDate = todayDate
        // String compare of "HH:mm" works only with zero-padded hours; start after end means the
        // shift crosses midnight.
        if (startTime > endTime) {// 跨天班次
            // Once today's end has passed and the start is nearer than that end, the record
            // belongs to the ranged date rather than today.
            if (diff2 < 0 && diff1 < abs(diff2)) {
                this.queryDate = DateUtil.getRangeDate(false, 1, Date(), false)
            }
        } else {
            // Daytime shift: if yesterday's end lies nearer than today's start, the current shift
            // is yesterday's.
            if (abs(diff0) < abs(diff1)) {
                this.queryDate = yesterdayDate
            }
        }
    }

    fun isSameShift(shiftData: CheckInShiftData): Boolean {
        return this.shiftId == shiftData.shiftId && this.startTime == shiftData.startTime && this.endTime == shiftData.endTime
    }
}
