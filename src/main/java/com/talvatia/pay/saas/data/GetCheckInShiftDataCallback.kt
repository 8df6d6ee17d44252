/*
 * Turns a shift query response into CheckInShiftResponseData. onHttpStart raises the shared
 * progress dialog. onParseRspData parses the JSON text in obj and fills in blank shift times.
 * onResponse hands the status to the lambda typed as that data, so the cast expects obj to be
 * parsed already.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.baselibrary.util.ObjectJsonMapper
import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.model.CheckInShiftResponseData

/**
 * 班次
 */
class GetCheckInShiftDataCallback internal constructor(
    private val callBack: (HttpStatus<CheckInShiftResponseData>) -> Unit
) : HttpCallback() {

    override fun onHttpStart() {
        super.onHttpStart()
        ActivityManager.getInstance().showDialog()
    }

    override fun onParseRspData(status: HttpStatus<Any>?) {
        status ?: return
        try {
            if (status.success) {
                val data: CheckInShiftResponseData = ObjectJsonMapper.parseJsonObject(
                    "${status.obj}",
                    CheckInShiftResponseData::class.java
                )
                // Blank start or end times get the bounds of the day, so a shift with neither set
                // runs from 00:00 to 23:59.
                data.shifts?.forEach {
                    if (it.startTime.isNullOrEmpty()) {
                        it.startTime = "00:00"
                    }
                    if (it.endTime.isNullOrEmpty()) {
                        it.endTime = "23:59"
                    }
                }
                status.obj = data
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // On any parse error the status is marked failed and obj keeps its raw value, so the
            // callback sees success false instead of an exception.
            status.success = false
        }
    }

    override fun onResponse(status: HttpStatus<Any>?) {
        callBack(status as HttpStatus<CheckInShiftResponseData>)
    }
}
