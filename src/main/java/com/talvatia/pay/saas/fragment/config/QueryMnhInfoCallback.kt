/*
 * Turns a callback-based merchant info query into a coroutine result: a successful HttpStatus
 * resumes the continuation with its object, and a failure resumes it with null.
 */
package com.talvatia.pay.saas.fragment.config

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.model.MchntInfoModel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/***
 * 查询商户信息结果回调
 */
internal class QueryMnhInfoCallback<T1>(private val coroutine: CancellableContinuation<MchntInfoModel?>) :
    OnDataListener<MchntInfoModel> {
    override fun callBack(status: HttpStatus<MchntInfoModel>?) {
        // A null status throws here before anything is resumed.
        if (status!!.success) {
            coroutine.resume(status.obj as MchntInfoModel?)
        } else {
            coroutine.resume(null)
        }
    }
}
