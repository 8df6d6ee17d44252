package com.talvatia.pay.saas.model

import java.io.Serializable

/**
 * A notice of the notice center (QUERY_NOTICE_LIST). readStatus "01" means read.
 */
class FyMessageModel : Serializable {
    var rowId: Long = 0
    var title: String? = null
    var content: String? = null
    var createTime: String? = null
    var createDate: String? = null
    var readStatus: String? = null

    val isRead: Boolean
        get() = "01" == readStatus
}
