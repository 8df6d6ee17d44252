/*
 * Resumes a waiting coroutine with the shop advert model delivered by a DataManager listener
 * callback.
 */
package com.talvatia.pay.saas.activity

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.model.ShopAdvertModel

import kotlinx.coroutines.CancellableContinuation

class SecondScreenSettingActivityLoadShopAdvertCallback(private val continuation: CancellableContinuation<ShopAdvertModel?>) :
    OnDataListener<ShopAdvertModel> {
    override fun callBack(status: HttpStatus<ShopAdvertModel>) {
        val shopAdvertModel: ShopAdvertModel? = status.obj
        // The status flag is not checked: the coroutine always resumes normally with obj, which
        // may be null.
        continuation.resumeWith(kotlin.Result.success(shopAdvertModel))
    }
}
