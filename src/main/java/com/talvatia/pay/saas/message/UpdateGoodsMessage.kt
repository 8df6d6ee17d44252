/*
 * Builds an EDIT_PRODUCT message with a product id and index. The edit, add and delete fields
 * start as null or false, and the sender sets them after construction.
 */
package com.talvatia.pay.saas.message

import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType
import com.talvatia.pay.saas.model.ProductModel

class UpdateGoodsMessage(productGoodId : Long, productIndex: Int) : BaseMessage() {

    var editProduct : ProductModel? = null //编辑商品
    var isAddFromH5 = false //add商品
    var isDelete = false //删除商品
    var productIndex = 0 //商品下标
    var productGoodId = 0L

    init {
        what = MessageType.EDIT_PRODUCT
        this.productIndex = productIndex
        this.productGoodId = productGoodId
    }
}
