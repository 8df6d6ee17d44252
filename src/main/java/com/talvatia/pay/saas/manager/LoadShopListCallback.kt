/*
 * Bridges a shop-list data listener to a suspended coroutine. On success, it clears the shared
 * list and refills it from the first element of the returned Pair. On failure, the list is left
 * unchanged.
 */
package com.talvatia.pay.saas.manager

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.model.ShopInfoModel
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation

class LoadShopListCallback(private val list : Ref.ObjectRef<MutableList<ShopInfoModel>>, private val coroutine : CancellableContinuation<List<ShopInfoModel>>) : OnDataListener<Any>{
    override fun callBack(data: HttpStatus<Any>) {
        if (data.success) {
            list.element.clear()
            if (data.obj is Pair<*, *>) {
                (data.obj as Pair<*, *>).first.let {
                    list.element.addAll(it as MutableList<ShopInfoModel>)
                }
            }
        }
        // This resumes in every case, so the waiting coroutine is never left suspended. A
        // continuation may only be resumed once.
        coroutine.resume(list.element)
    }
}
