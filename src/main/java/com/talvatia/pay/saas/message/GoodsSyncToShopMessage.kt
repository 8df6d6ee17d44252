/*
 * Carries a JSON string under message type code 85.
 */
package com.talvatia.pay.saas.message

import com.talvatia.pay.baselibrary.Messaage.BaseMessage

class GoodsSyncToShopMessage(json : String) : BaseMessage(85) {

    val json : String

    init {
        this.json = json
    }
}
