/*
 * Invoked as a suspend task, it shows the msg text carried by the given HttpStatus as a toast,
 * whatever the status code is.
 */
package com.talvatia.pay.saas.delegate

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.utils.AppInfoUtils

import kotlinx.coroutines.CoroutineScope

/**
 * Shows the refund error message as a toast.
 */
internal class RefundResultToastTask(
    private val status: HttpStatus<Any>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        AppInfoUtils.toast(status.msg)
    }
}
