package com.talvatia.pay.saas.params

import java.io.Serializable

/**
 * Page query of the notice center (QUERY_NOTICE_LIST), sent as JSON.
 */
class FyMessageParams : Serializable {
    var pageNum: Int = 1
    var pageSize: Int = 20

    /** "00" unread only; null for all. */
    var readStatus: String? = null

    /** Asks only whether unread notices exist: the first unread one is enough. */
    fun queryNotAllRead() {
        readStatus = "00"
        pageNum = 1
        pageSize = 1
    }
}
