/*
 * Product category identified by id and name.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

data class GoodsTypeModel(var typeId: Long, var typeName: String) : Serializable {
    /**
     * Selection tally, outside equality and serialization.
     */
    @Transient
    var selectCount = 0L
}
