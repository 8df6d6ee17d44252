/*
 * Serializable batch request that carries group ids, goods ids, a channel code and an action code.
 * The two id lists start empty, while syncShopIdList stays null until it is assigned.
 */
package com.talvatia.pay.saas.params

import java.io.Serializable

class BatchTypeParams : Serializable {
    /**
     * 分组ids
     */
    var typeIdList: MutableList<Long> = mutableListOf()

    /**
     * 商品列表
     */
    var goodsIdList: MutableList<Long> = mutableListOf()

    /**
     * 更新商品信息终端所属渠道  01收银机 02自助机
     */
    var channelType: String = ""

    /**
     * 更新商品信息和自助机所属终端类型 01 终端列表  02 类型列表
     */
    var actionCode: String = "00"

    /**
     * 同步门店列表
     */
    var syncShopIdList: MutableList<Long>? = null
}
