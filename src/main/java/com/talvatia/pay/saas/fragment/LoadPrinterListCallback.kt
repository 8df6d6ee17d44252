/*
 * Adapts the callback-based printer loader to a suspending caller by resuming its continuation
 * once for each callBack.
 */
package com.talvatia.pay.saas.fragment

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.model.PrintDeviceModel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Resumes the waiting coroutine with the loaded printers, or an empty list on failure.
 */
internal class LoadPrinterListCallback<T1>(private val cancellableContinuation: CancellableContinuation<List<PrintDeviceModel>>) :
    OnDataListener<List<PrintDeviceModel>> {
    override fun callBack(status: HttpStatus<List<PrintDeviceModel>>) {
        if (status.success) {
            cancellableContinuation.resume(status.obj)
        } else {
            // A failed load resumes with a new empty list rather than an exception, so the caller
            // cannot tell a failed load from having no printers.
            cancellableContinuation.resume(ArrayList<PrintDeviceModel>())
        }
    }

}
