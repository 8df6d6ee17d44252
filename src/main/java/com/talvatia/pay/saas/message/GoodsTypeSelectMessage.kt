/*
 * Carries a selected type id and name. The message code is set in init rather than passed to the
 * constructor.
 */
package com.talvatia.pay.saas.message

import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType

class GoodsTypeSelectMessage(typeId : String, typeName : String) : BaseMessage() {

    /**
     * The empty defaults are always overwritten in init by the constructor arguments.
     */
    var typeId = ""
    var typeName = ""

    init {
        what = MessageType.GOODS_TYPE_SELECT_SUCCESS
        this.typeId = typeId
        this.typeName = typeName
    }
}
