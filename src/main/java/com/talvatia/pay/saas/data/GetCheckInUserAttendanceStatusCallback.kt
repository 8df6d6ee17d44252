/*
 * Parses an employee check-in status response. The shared progress dialog is shown when the
 * request starts. On success the JSON text in obj is replaced by CheckInUserStatusData, and the
 * status is then passed to the lambda with that type.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.model.CheckInUserStatusData

/**
 * 员工签到状态
 */
class GetCheckInUserAttendanceStatusCallback internal constructor(
    private val callBack: (HttpStatus<CheckInUserStatusData>) -> Unit
) : HttpCallback() {

    override fun onHttpStart() {
        super.onHttpStart()
        ActivityManager.getInstance().showDialog()
    }

    override fun onParseRspData(status: HttpStatus<Any>?) {
        status ?: return
        try {
            if (status.success) {
                status.obj = ObjectJsonMapper.parseJsonObject(
                    "${status.obj}",
                    CheckInUserStatusData::class.java
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // On a parse error the status is flagged failed and obj stays the raw response value.
            status.success = false
        }
    }

    override fun onResponse(status: HttpStatus<Any>?) {
        callBack(status as HttpStatus<CheckInUserStatusData>)
    }
}
