/*
 * Carries a request code and its granted permission strings, typed ON_PERMISSIONS_GRANTED.
 */
package com.talvatia.pay.saas.message

import com.talvatia.pay.baselibrary.Messaage.BaseMessage
import com.talvatia.pay.baselibrary.Messaage.MessageType

class OnPermissionsGrantedMessage(val requestCode: Int, val list: MutableList<String>) : BaseMessage(MessageType.ON_PERMISSIONS_GRANTED) {

}
