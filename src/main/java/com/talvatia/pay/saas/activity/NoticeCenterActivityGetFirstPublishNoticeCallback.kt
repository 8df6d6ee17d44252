/*
 * Turns a listener result into a coroutine resume: the waiting continuation receives the first
 * message of a successful list, or null otherwise.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.model.FyMessageModel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 发布公告数据回调。
 */
internal class NoticeCenterActivityGetFirstPublishNoticeCallback(private val cont: CancellableContinuation<FyMessageModel?>) :
    OnDataListener<Any?> {
    override fun callBack(status: HttpStatus<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val list = if (status.success) status.obj as List<FyMessageModel>? else null
        // A failed request, a null payload and an empty list all resume with null.
        if (list != null && list.isNotEmpty()) {
            cont.resume(list[0])
        } else {
            cont.resume(null)
        }
    }
}
