/*
 * Resumes a suspended printer list request once per response. It passes the returned printers on
 * success, or an empty list with no message on failure. The awaiting coroutine sees a failed
 * request the same way as an empty result.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.model.PrintDeviceModel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 打印机列表请求回调，失败时返回空列表
 */
internal class PrinterDeviceBindProductActivityLoadPrinterListCallback(
    private val cancellableContinuation: CancellableContinuation<List<PrintDeviceModel>>
) : OnDataListener<List<PrintDeviceModel>> {
    override fun callBack(httpStatus: HttpStatus<List<PrintDeviceModel>>) {
        if (httpStatus.success) {
            @Suppress("UNCHECKED_CAST") val pri = httpStatus.obj as List<PrintDeviceModel>
            cancellableContinuation.resume(pri)
        } else {
            cancellableContinuation.resume(ArrayList())
        }
    }
}
