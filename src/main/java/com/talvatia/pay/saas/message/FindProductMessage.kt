/*
 * Carries a spec id, a spec detail id and a replacement product model. It passes no type code to
 * BaseMessage.
 */
package com.talvatia.pay.saas.message

import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.saas.model.ProductModel

class FindProductMessage(specId : Long, specDetailId : Long, newProductModel: ProductModel) : BaseMessage() {

    val specId: Long
    val specDetailId: Long
    val newProductModel : ProductModel

    init {
        this.specId = specId
        this.specDetailId = specDetailId
        this.newProductModel = newProductModel
    }
}
