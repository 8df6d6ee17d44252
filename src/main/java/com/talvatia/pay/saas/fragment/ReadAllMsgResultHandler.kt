/*
 * Callback for a mark-all-read request: on success it sets isRead on every item in the fragment's
 * msgList, refreshes the adapter and dismisses the progress dialog half a second later; otherwise
 * it does nothing.
 */
package com.talvatia.pay.saas.fragment

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager

internal class ReadAllMsgResultHandler(private val fragment: NoticeMsgListFragment) :
    (HttpStatus<Any?>?) -> Unit {
    override fun invoke(it: HttpStatus<Any?>?) {
        if (it?.success == true) {
            val datas = fragment.msgList.map {
                it.isRead = true;it
            }.toMutableList()
            fragment.msgList.clear()
            fragment.msgList.addAll(datas)
            fragment.adapter?.notifyDataSetChanged()
            fragment.binding.srf.postDelayed({
                ActivityManager.getInstance().dismissDialog()
            }, 500)
        }
    }
}
