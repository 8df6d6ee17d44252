/*
 * Serializable data holder pairing an area's id and name with its applet and channel strings.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

data class AreaModelSet(
    var areaId:Long,
    var areaName:String,
    var applet:String,
    var channel:String
):Serializable {

}
