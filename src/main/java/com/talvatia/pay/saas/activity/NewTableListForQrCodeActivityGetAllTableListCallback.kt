/*
 * Bridges the callback-based table request to a coroutine by resuming the waiting continuation
 * with the returned table list.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.model.TableInfoModel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 获取所有桌台的回调
 *
 * @property continuation CancellableContinuation<List<TableInfoModel>?>
 */
internal class NewTableListForQrCodeActivityGetAllTableListCallback<T1>(private val continuation: CancellableContinuation<List<TableInfoModel>?>) :
    OnDataListener<List<TableInfoModel>> {
    override fun callBack(status: HttpStatus<List<TableInfoModel>>) {
        ActivityManager.getInstance().dismissDialog()
        // The success flag is not read here, so whatever obj holds, including null, becomes the
        // suspended caller's result.
        continuation.resume(status.obj as List<TableInfoModel>?)
    }
}
