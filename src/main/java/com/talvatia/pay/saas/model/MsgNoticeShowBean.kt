package com.talvatia.pay.saas.model

import java.io.Serializable

/**
 * A message as the home page shows it (title, content, time, read state).
 */
class MsgNoticeShowBean : Serializable {
    var rowId: Long = 0
    var title: String? = null
    var content: String? = null
    var createTime: String? = null
    var readStatus: String? = null
}
