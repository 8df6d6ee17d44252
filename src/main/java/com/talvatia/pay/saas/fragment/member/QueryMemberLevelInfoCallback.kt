package com.talvatia.pay.saas.fragment.member

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.model.MemberLevelInfo

import kotlinx.coroutines.CancellableContinuation

/**
 * Failure resumes with null rather than an exception, so callers must treat null as "no levels".
 */
class QueryMemberLevelInfoCallback<T1>(private val co: CancellableContinuation<MutableList<MemberLevelInfo>?>):OnDataListener<Any?> {
    override fun callBack(status: HttpStatus<Any?>?) {
        if (status!!.success){
            // A success with a null obj resumes with null, because the cast target is nullable.
            co.resumeWith(Result.success(status.obj as MutableList<MemberLevelInfo>?))
        }else{
            co.resumeWith(Result.success(null))

        }
    }
}
