/*
 * Callback contract that delivers selected Long ids, a map from id to string, and the isGoodsId
 * flag.
 */
package com.talvatia.pay.saas.listener

interface SelectProductOrTypeListener {

    fun selectedCallback(
        selectedTypeList: MutableList<Long>,
        typeMap: MutableMap<Long, String>,
        isGoodsId: Boolean
    )

}
