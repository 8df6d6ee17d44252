/*
 * Carries a map from string keys to string paths, typed UPLOAD_GOODS_PIC.
 */
package com.talvatia.pay.saas.message

import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType

class UploadGoodsPicMessage( val pathMap : Map<String, String>) : BaseMessage(MessageType.UPLOAD_GOODS_PIC) {
}
