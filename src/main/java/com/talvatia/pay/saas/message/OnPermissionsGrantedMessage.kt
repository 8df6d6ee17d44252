package com.talvatia.pay.saas.message

import com.talvatia.pay.baselibrary.Messaage.BaseMessage

/**
 * what is 83; list holds the permissions granted for requestCode.
 */
class OnPermissionsGrantedMessage(val requestCode: Int, val list: MutableList<String>) : BaseMessage(83) {

}
