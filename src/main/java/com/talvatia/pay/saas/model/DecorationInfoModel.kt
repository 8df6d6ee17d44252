package com.talvatia.pay.saas.model

import java.io.Serializable

/**
 * One item of a saved home page layout (SP_QUERY_DECORATION_DATA); id is the function id.
 */
class DecorationInfoModel : Serializable {
    var id: String = ""
    var name: String? = null
    var sort: Int = 0
}
