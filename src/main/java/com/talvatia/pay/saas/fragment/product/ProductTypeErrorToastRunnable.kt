/*
 * Shows the message carried by a product-type HTTP status as a toast whenever this runnable runs.
 */
package com.talvatia.pay.saas.fragment.product

import com.talvatia.pay.http.HttpStatus
import com.talvatia.pay.saas.model.ProductTypeModel
import com.talvatia.pay.saas.utils.AppInfoUtils

internal class ProductTypeErrorToastRunnable(
    private val status: HttpStatus<List<ProductTypeModel?>?>,
) : Runnable {

    override fun run() {
        AppInfoUtils.toast(status.msg)
    }
}
