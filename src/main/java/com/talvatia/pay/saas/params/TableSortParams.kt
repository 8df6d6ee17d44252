/*
 * Serializable ordering entry for a table: its id, its position sn and its terminal id, with
 * hasSubTable defaulting to "1".
 */
package com.talvatia.pay.saas.params

import java.io.Serializable

class TableSortParams : Serializable{
    /**
     * 0  或者 1
     */
    var hasSubTable: String ="1"

    /**
     * 桌号
     */
    var tableId: Long = 0

    /**
     * 排位
     */
    var sn: Int = 0

    /**
     * 终端号
     */
    var termId: String = ""
}
