/*
 * Bridges the callback-style print detail request to a suspended coroutine. Each branch resumes
 * the continuation exactly once. On success it passes the bound items. On failure it toasts the
 * server message and passes an empty list, so the awaiting caller gets a list and not an
 * exception.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.model.CloudPrinterInfoModel
import com.talvatia.pay.saas.utils.AppInfoUtils
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 打印详情请求回调，失败时提示并返回空列表
 */
internal class PrinterDeviceBindProductActivityLoadPrintDetailCallback(
    private val co: CancellableContinuation<List<CloudPrinterInfoModel.BindDetialModel>>
) : OnDataListener<List<CloudPrinterInfoModel.BindDetialModel>> {

    override fun callBack(httpStatus: HttpStatus<List<CloudPrinterInfoModel.BindDetialModel>>) {
        if (httpStatus.success) {
            @Suppress("UNCHECKED_CAST") val obj = httpStatus.obj as List<CloudPrinterInfoModel.BindDetialModel>
            co.resume(obj)
        } else {
            AppInfoUtils.toast(httpStatus.msg)
            co.resume(ArrayList())
        }

    }
}
