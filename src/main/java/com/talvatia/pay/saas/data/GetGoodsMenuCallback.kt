/*
 * Reads the obj of a successful response as a Long and passes the status to the optional listener.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus

class GetGoodsMenuCallback internal constructor(
    private val onDataListener: OnDataListener<Long>?
) : HttpCallback() {

    override fun onResponse(status: HttpStatus<Any>) {
        status.apply {
            if (success) {
                // This stays -1 when the text of obj is not a whole number. For example, "12345"
                // gives 12345, but "12.5" or "null" give -1.
                var payNumber: Long = -1;
                try {
                    payNumber = "${status.obj}".toLong()
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
                obj = payNumber
            }
            // On failure obj is passed through unchanged, not as a number.
            onDataListener?.callBack(this as HttpStatus<Long>)
        }
    }
}
