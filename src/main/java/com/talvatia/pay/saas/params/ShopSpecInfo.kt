/*
 * Serializable pair of spec model lists, one for self-service machines and one for cashiers, both
 * starting empty.
 */
package com.talvatia.pay.saas.params

import com.talvatia.pay.saas.model.ShopSpecModel
import java.io.Serializable

class ShopSpecInfo : Serializable {
    /**
     * 自助机属性相关
     */
    var specInfoList: List<ShopSpecModel> = mutableListOf()

    /**
     * 收银机属性相关
     */
    var cashierSpecInfoList: MutableList<ShopSpecModel> = mutableListOf()
}
