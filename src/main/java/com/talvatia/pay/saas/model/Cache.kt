/*
 * Database row storing a byte array under a string key; getId exposes mId as its id.
 */
package com.talvatia.pay.saas.model

class Cache : DBBaseModel(){

    var mId:Long = 0
    override fun getId(): Long {
        return mId
    }

    var key = ""
    var data:ByteArray? = null


}
