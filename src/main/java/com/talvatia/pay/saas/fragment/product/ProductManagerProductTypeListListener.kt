/*
 * Resumes a suspended category load with the list on success or null on failure, posting a toast
 * on failure, then dismisses the progress dialog in both cases.
 */
package com.talvatia.pay.saas.fragment.product

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.ActivityManager
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.utils.AppInfoUtils

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 *
 * 商品类目返回回调处理
 **/
internal class ProductManagerProductTypeListListener constructor(
    private val coroutine: CancellableContinuation<List<ProductTypeModel>?>,
    private val fragment: ProductManagerFragment
) : OnDataListener<List<ProductTypeModel>> {
    override fun callBack(status: HttpStatus<List<ProductTypeModel>>) {
        if (status.success) {
            val list = status.obj as MutableList<ProductTypeModel>
            coroutine.resume(list)
        } else {
            fragment.handler?.post { AppInfoUtils.toast(status.msg) }
            // Null lets the caller tell a failed load apart from an empty category list.
            coroutine.resume(null)
        }
        /**
         * 注意消除菊花。
         * */
        ActivityManager.getInstance().dismissDialog()
    }
}
