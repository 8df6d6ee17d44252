package com.talvatia.pay.saas.model

import java.io.Serializable

class ShopBDProductModel : KeyValueModel(), Serializable {
    var goodsName: String = ""// 商品名称
    var goodsId: Long = 0L// 商品ID

    /**
     * Equality depends on goodsId only, so two products with different names but the same goodsId
     * are equal; hashCode is overridden to match.
     */
    override fun equals(other: Any?): Boolean {
        if (other != null && other is ShopBDProductModel) {
            return this.goodsId == other.goodsId
        }
        return false
    }

    override fun hashCode(): Int {
        return goodsId.hashCode()
    }
}
