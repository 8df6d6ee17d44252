package com.talvatia.pay.saas.message

import com.talvatia.pay.baselibrary.Messaage.BaseMessage

/**
 * what is 77; carries the uploaded URLs as given.
 */
class UploadPicMessage(val urls : Array<String>) : BaseMessage(77) {
}
