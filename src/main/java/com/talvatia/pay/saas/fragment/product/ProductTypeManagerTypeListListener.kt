/*
 * Bridges the callback-based data listener to a coroutine: the suspended caller resumes with the
 * response list, after a toast of the message when the request fails.
 */
package com.talvatia.pay.saas.fragment.product

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.utils.AppInfoUtils

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

internal class ProductTypeManagerTypeListListener(private val coroutine: CancellableContinuation<List<ProductTypeModel>?>) : OnDataListener<List<ProductTypeModel?>?> {
    override fun callBack(t: HttpStatus<List<ProductTypeModel?>?>) {
        // A failure only adds a toast; the caller still receives t.obj, which may be null.
        if (!t.success) {
            AppInfoUtils.toast(t.msg)
        }
        // Resumes with the returned data whether or not the request succeeded
        @Suppress("UNCHECKED_CAST")
        coroutine.resume(t.obj as List<ProductTypeModel>?)
    }
}
