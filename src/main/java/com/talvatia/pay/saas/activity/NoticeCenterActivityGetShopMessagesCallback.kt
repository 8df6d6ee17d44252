/*
 * Adapts a function callback that delivers a list into a coroutine resume, passing the received
 * messages to the waiting continuation.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.saas.model.MsgNoticeModel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 消息中心列表回调。
 */
internal class NoticeCenterActivityGetShopMessagesCallback(private val cont: CancellableContinuation<List<MsgNoticeModel>>) :
    (List<MsgNoticeModel>) -> Unit {
    override fun invoke(list: List<MsgNoticeModel>) {
        // An empty input resumes with a new mutable list instead of the received one.
        if (list.isNotEmpty()) {
            cont.resume(list)
        } else {
            cont.resume(mutableListOf())
        }
    }
}
