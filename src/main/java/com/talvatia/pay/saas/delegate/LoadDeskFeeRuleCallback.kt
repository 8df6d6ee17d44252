/*
 * Bridges a desk fee rule request to a suspended coroutine. On success it resumes with the rule
 * list, and on failure with an exception carrying the code, message and object.
 */
package com.talvatia.pay.saas.delegate

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.http.FyHttpThrowable
import com.talvatia.pay.saas.model.DeskFeeRuleModel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * 获取桌台费规则的回调: 成功时返回规则列表, 失败时以 [FyHttpThrowable] 结束
 */
internal class LoadDeskFeeRuleCallback(
    private val continuation: CancellableContinuation<List<DeskFeeRuleModel>>
) : OnDataListener<List<DeskFeeRuleModel>> {
    override fun callBack(status: HttpStatus<List<DeskFeeRuleModel>>) {
        if (status.success) {
            // The untyped cast lets a null obj be returned as the result.
            @Suppress("UNCHECKED_CAST")
            (continuation as Continuation<Any?>).resume(status.obj)
        } else {
            // The suspended caller receives this as a thrown FyHttpThrowable at its suspension
            // point.
            continuation.resumeWithException(
                FyHttpThrowable(status.code, status.msg, status.obj)
            )
        }
    }
}
