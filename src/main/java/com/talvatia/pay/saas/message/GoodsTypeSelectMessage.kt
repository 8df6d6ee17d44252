package com.talvatia.pay.saas.message

import com.talvatia.pay.baselibrary.Messaage.BaseMessage

/**
 * what is set to 61 here rather than through the constructor.
 */
class GoodsTypeSelectMessage(typeId : String, typeName : String) : BaseMessage() {

    var typeId = ""
    var typeName = ""

    init {
        what = 61
        this.typeId = typeId
        this.typeName = typeName
    }
}
