/*
 * Supplies a result handler that discards every HTTP status it receives.
 */
package com.talvatia.pay.saas.fragment

import com.talvatia.pay.http.HttpStatus

/**
 * 重要通知处理结果无需处理
 */
internal object ImportantNoticeResultIgnorer : (HttpStatus<Any>) -> Unit {
    override fun invoke(it: HttpStatus<Any>) {

    }

}
