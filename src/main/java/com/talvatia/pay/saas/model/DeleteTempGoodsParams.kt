/*
 * Serializable request holder; all three fields stay null until set.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

class DeleteTempGoodsParams : Serializable {
    var specTempId: Long? = null
    var specType: String? = null
    var specName: String? = null
}
