/*
 * Hands the shop-advert save response to the optional listener without changing it.
 */
package com.talvatia.pay.saas.data

import com.talvatia.pay.http.HttpCallback
import com.talvatia.pay.http.HttpStatus

class SaveShopAdvertCallback(private val onDataListener: OnDataListener<Any>?) : HttpCallback() {
    override fun onResponse(status: HttpStatus<Any>) {
        onDataListener?.callBack(status)
    }
}
