/*
 * Holds one stall's goods list, count, delete flag and name; equality and hashing use only
 * stallNo, so two instances with the same number match in sets and maps whatever their other
 * fields hold.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable

class StallModel: KeyValueModel(), Serializable {

    var stallNo: Long = 0 //3558921675665645610,
    var goodIdList: MutableList<String> = mutableListOf() //商品列表
    var count: Int = 0 //商品数量
    var isDelete: String = "" //是否删除：0，可用，1 不可用'
    var stallName: String = "" //"value": "回头客1"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as StallModel
        return stallNo == that.stallNo
    }

    override fun hashCode(): Int {
        return stallNo.hashCode()
    }
}
