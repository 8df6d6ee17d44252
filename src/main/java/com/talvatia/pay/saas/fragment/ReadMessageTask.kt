package com.talvatia.pay.saas.fragment

import com.talvatia.pay.saas.data.DataManager
import com.talvatia.pay.saas.model.BaseNoticeMsgModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine

internal class ReadMessageTask(
    private val msg: BaseNoticeMsgModel,
    private val fragment: NoticeMsgListFragment
) : suspend (CoroutineScope) -> Unit {

    // The continuation is never resumed, so this call stays suspended after the request.
    override suspend fun invoke(scope: CoroutineScope) {
        // The continuation is ignored, so cancelling the scope does not stop the request or its
        // callback.
        suspendCancellableCoroutine<Unit> { _ ->
            DataManager.getInstance().readMessage(msg) {
                if (it?.success == true) {
                    // If msg is no longer in the list, indexOf gives -1 and nothing is
                    // updated.
                    val index = fragment.msgList.indexOf(msg)
                    if (index < 0) return@readMessage
                    val item = fragment.msgList[index]
                    item.isRead = true
                    // Writing the same item back at its index leaves the list as it was; the
                    // redraw shows the changed read state.
                    fragment.msgList[index] = item
                    fragment.adapter?.notifyDataSetChanged()
                }
            }
        }
    }
}
