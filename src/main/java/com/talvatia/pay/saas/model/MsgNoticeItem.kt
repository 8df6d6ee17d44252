package com.talvatia.pay.saas.model

import java.io.Serializable

/**
 * One message of a message group (MsgNoticeModel.msgList). toObject "28" is an important notice
 * whose msgContent is a SystemNoticeModel json; msgState "0" means unread.
 */
class MsgNoticeItem : Serializable {
    var msgId: Long = 0
    var toObject: String? = null
    var msgTitle: String? = null
    var msgContent: String? = null
    var msgState: String? = null
    var createTime: String? = null
}
