/*
 * Summarizes merchant message groups for a suspended coroutine by resuming with whether any unread
 * messages exist. It also passes the unread items of important groups to the fragment's
 * important-notice handling.
 */
package com.talvatia.pay.saas.fragment

import com.talvatia.pay.saas.model.MsgNoticeItem
import com.talvatia.pay.saas.model.MsgNoticeModel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 商户消息
 */
internal class ShopMessagesHandler(private val co: CancellableContinuation<Boolean>, private val fragment: ManageHomePageFragment) : (List<MsgNoticeModel>)-> Unit {

    override fun invoke(it: List<MsgNoticeModel>) {
        if (it.isNotEmpty()) {
            // 查询到数据
            // 是否红点
            // 是否弹出重要通知
            var msgNoticeCount = 0
            val importantItems = ArrayList<MsgNoticeItem>()
            for (model in it) {
                // Unread counts add up across all groups; for example, groups with 2 and 3 unread
                // give 5, which resumes true.
                msgNoticeCount += model.noReadNum.toInt()
                if ("1" == model.msgType  // 重要信息
                    && model.noReadNum > 0 // 未读大于0
                ) {
                    model.msgList.filter { element -> "0" == element.msgState }.apply {
                        importantItems.addAll(this)
                    }
                }
            }

            // The coroutine is resumed before the important notices are handed to the fragment.
            co.resume(msgNoticeCount > 0)

            if (importantItems.isNotEmpty()) {
                // 重要通知处理
                fragment.handleImportantNotice(importantItems)
            }

        } else {
            co.resume(false)
        }
    }

}
