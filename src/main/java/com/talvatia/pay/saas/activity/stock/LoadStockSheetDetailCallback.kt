package com.talvatia.pay.saas.activity.stock

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.data.OnDataListener
import com.talvatia.pay.saas.model.StockCheckGoods

import kotlinx.coroutines.CancellableContinuation

/**
 * Resumes the waiting coroutine with the loaded goods, or null when the result is not a list.
 */
class LoadStockSheetDetailCallback(val ct: CancellableContinuation<List<StockCheckGoods>?>) : OnDataListener<Any?> {
    /**
     * Any result that is not a list resumes with null instead of throwing, so the caller must
     * handle a null list.
     */
    override fun callBack(httpStatus: HttpStatus<Any?>) {
        val list = httpStatus.obj as? MutableList<StockCheckGoods>?
        ct.resumeWith(Result.success(list))
    }
}
