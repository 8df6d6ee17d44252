/*
 * Resumes a waiting coroutine with whether any unread notices exist, looking only at whether a
 * successful result holds a non-empty list.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 未读发布公告数据回调。
 */
internal class NoticeCenterActivityGetUnReadPublishNoticesCallback(private val cont: CancellableContinuation<Boolean>) :
    OnDataListener<Any?> {
    override fun callBack(status: HttpStatus<Any?>) {
        val list = if (status.success) status.obj as List<*>? else null
        // A failed request, a null payload or an empty list all yield false.
        if (list != null && list.isNotEmpty()) {
            cont.resume(true)
        } else {
            cont.resume(false)
        }
    }
}
