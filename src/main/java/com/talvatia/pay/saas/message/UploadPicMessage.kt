/*
 * Carries an array of URL strings, typed UPLOAD_PIC.
 */
package com.talvatia.pay.saas.message

import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType

class UploadPicMessage(val urls : Array<String>) : BaseMessage(MessageType.UPLOAD_PIC) {
}
