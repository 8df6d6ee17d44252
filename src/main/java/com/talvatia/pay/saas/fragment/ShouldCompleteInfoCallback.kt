/*
 * Gives a suspended coroutine the info-completion record only while it is still incomplete. A
 * status of "2" means completion is done; that case, a failed request and an unexpected payload
 * all resume with null.
 */
package com.talvatia.pay.saas.fragment

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.model.ShouldCompleteInfo
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 资料补齐接口回调
 */
internal class ShouldCompleteInfoCallback(private val coroutine: CancellableContinuation<ShouldCompleteInfo?>) : OnDataListener<Any> {

    override fun callBack(status: HttpStatus<Any>) {
        if (status.success) {
            // Null therefore covers both the completed case and every error case.
            if (status.obj is ShouldCompleteInfo) {
                if ("2" == (status.obj as ShouldCompleteInfo).status) {
                    // 补充完成
                    coroutine.resume(null)
                } else {
                    // 没补充完成
                    coroutine.resume(status.obj as ShouldCompleteInfo)
                }
            } else {
                coroutine.resume(null)
            }

        } else {
            coroutine.resume(null)
        }
    }

}
