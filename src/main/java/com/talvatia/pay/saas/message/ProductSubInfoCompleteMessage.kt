/*
 * Carries a product model together with a spec index and an item index within it, typed
 * PRODUCT_SUB_INFO_COMPLETE.
 */
package com.talvatia.pay.saas.message

import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.saas.model.ProductModel

/**
 * describe：商品管理 拉起子页面信息收集完成
 */
class ProductSubInfoCompleteMessage(specIndex: Int, specItemIndex: Int, productModel: ProductModel) :
    BaseMessage(MessageType.PRODUCT_SUB_INFO_COMPLETE) {

    /**
     * The indexes are stored as given, with no range check against productModel.
     */
    val specIndex: Int
    val specItemIndex: Int
    val productModel : ProductModel

    init {
        this.specIndex = specIndex
        this.specItemIndex = specItemIndex
        this.productModel = productModel
    }
}
