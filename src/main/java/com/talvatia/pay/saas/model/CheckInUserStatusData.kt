/*
 * Holds one employee's check-in record for a shift and decides whether the next punch is an
 * on-duty ("00") or off-duty ("01") card. updateCheckType must run against the shift before
 * isUpCheckType or checkDisableOutCheckIn read checkType, since the field otherwise keeps its "00"
 * default. getStatusDesc maps status codes to localized labels.
 */
package com.talvatia.pay.saas.model

import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.utils.DateUtil
import com.talvatia.pay.translate.I18nUtils
import kotlin.math.abs

data class CheckInUserStatusData(
    val employeeId: Long,
    val workDate: String, // 日期
    val shiftId: Long,
    val name: String,
    var checkInStatus: String,//签到状态
    var checkOutStatus: String,//签退状态
    val checkInTime:String?,
    val checkOutTime:String?,
    var checkType: String = "00"//00上班卡 01下班卡 根据时间判断
) {

    /**
     *  校验规则
     * 已签到则为下班卡
     * 否则比较当前时间距上班时间和下班时间的远近，离下班时间更近为下班卡，否则上班卡
     */
    fun updateCheckType(shiftData: CheckInShiftData) {
        // Once check-in has succeeded, the only remaining card is off-duty, so the time comparison
        // is skipped.
        if (isCheckInSuccess(checkInStatus)) {
            checkType = "01"
            return
        }

        // Shift start is joined with today's date, while shift end uses shiftData.queryDate; both
        // get ":00" appended to form a full timestamp with seconds.
        val tmpSb = StringBuilder(DateUtil.getCurrentDate2())
        val tmpSb2 = StringBuilder(shiftData.queryDate)
        tmpSb.append(" ").append(shiftData.startTime)
        tmpSb2.append(" ").append(shiftData.endTime)
        tmpSb.append(":00")
        tmpSb2.append(":00")

        val currentTime = System.currentTimeMillis()
        val deTime1 = DateUtil.getDateTime(tmpSb.toString()).time-currentTime
        val deTime2 = DateUtil.getDateTime(tmpSb2.toString()).time-currentTime
        // Example: start 09:00, end 18:00 and now 14:00 give 5h against 4h, so "01"; equal
        // distances fall through to "00".
        if (abs(deTime1) > abs(deTime2)) {
            checkType = "01"
        }else{
            checkType =  "00"
        }
    }

    fun isUpCheckType(): Boolean {
        return "00" == checkType
    }

    // 是否是签到成功
    fun isCheckInSuccess(status: String): Boolean {
        // Any value other than "-1", including an empty string, counts as success.
        return "-1" != status
    }

    // 上班打卡结束，下班卡才生效
    fun checkDisableOutCheckIn(shiftData: CheckInShiftData): String? {
        if (this.isUpCheckType()) {
            return null
        }
        // 上班时间晚于下班时间时不做限制
        if(shiftData.startTime.compareTo(shiftData.endTime) > 0) {
            return null
        }
        val tmpSb2 = StringBuilder(shiftData.queryDate)
        tmpSb2.append(" ").append(shiftData.startTime).append(":00")

        val currentTime = System.currentTimeMillis()
        val deTime2 = DateUtil.getDateTime(tmpSb2.toString()).time
        // Before the shift start on queryDate, an off-duty punch is refused with a localized
        // message; null means the punch is allowed.
        if (currentTime < deTime2) {
            return I18nUtils.getString(R.string.yi_shang_ban_da_ka)
        }
        return null
    }

    /**
     * 00已打卡 01已打卡(迟到) 02已打卡(早退) 其他未打卡
     */
    fun getStatusDesc(status:String): String {
        return when (status) {
            "00" ->  {
                I18nUtils.getString(R.string.yi_da_ka)
            }
            "01" ->  {
                I18nUtils.getString(R.string.yi_da_ka_chi_dao)
            }
            "02" ->  {
                I18nUtils.getString(R.string.yi_da_ka_zao_tui)
            }
            else ->  {
                I18nUtils.getString(R.string.wei_da_ka)
            }
        }
    }
}
