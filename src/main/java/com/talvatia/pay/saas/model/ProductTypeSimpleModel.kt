/*
 * Serializable goods category entry with a nullable name, typeId and pid.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

class ProductTypeSimpleModel: Serializable {
        var typeName:String? = null
        var typeId:Long = 0
        var pid: Long = 0
}
