/*
 * An HttpCallback whose onResponse takes no action on the response it receives.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus

class UpdateMsgSetCallback : HttpCallback() {
    override fun onResponse(baseResponse: HttpStatus<Any>) {

    }


}
