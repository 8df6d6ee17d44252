/*
 * Resumes a suspended coroutine with the manufacturer list from a query, turning any failed
 * response into an empty list so the caller never receives an error.
 */
package com.talvatia.pay.saas.activity.product

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.model.ManufacturerModel
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * 查询生产商响应回调
 */
class LoadAllMftListCallback(private val cor: CancellableContinuation<List<ManufacturerModel>>) :
    OnDataListener<List<ManufacturerModel>> {

    override fun callBack(status: HttpStatus<List<ManufacturerModel>>) {
        if (status.success) {
            cor.resume(status.obj as MutableList<ManufacturerModel>)
        } else {
            cor.resume(ArrayList<ManufacturerModel>())
        }
    }
}
