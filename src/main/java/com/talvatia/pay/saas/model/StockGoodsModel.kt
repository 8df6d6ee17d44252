/*
 * Holds one goods stock entry, with isFormulaGoods marking package goods ("01") or not ("00") and
 * an alarm threshold, and defines value equality over its fields for use in sets, maps or list
 * comparisons.
 */
package com.talvatia.pay.saas.model

import java.io.Serializable
import java.util.Objects

class StockGoodsModel: Serializable {

    var goodsId: Long = 0
    var goodsName: String? = null
    var goodsCount: Double = 0.0
    var isFormulaGoods: String? = null // 00 不是套餐 01是套餐
    var alarmCount: Double = 0.0
    var barCode: String? = null
    var stockUnit: String? = null
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val that = other as StockGoodsModel
        // barCode is not compared, and hashCode uses only a subset of the compared fields, so
        // equal objects still hash alike.
        return goodsId == that.goodsId &&
                goodsName == that.goodsName &&
                (goodsCount == that.goodsCount) &&
                isFormulaGoods == that.isFormulaGoods &&
                (alarmCount == that.alarmCount) &&
                (stockUnit == that.stockUnit)
    }

    override fun hashCode(): Int {
        return Objects.hash(goodsId, goodsName, alarmCount, goodsCount)
    }

    override fun toString(): String {
        return "StockGoodsModel(goodsId=$goodsId, goodsName=$goodsName, goodsCount=$goodsCount, isFormulaGoods=$isFormulaGoods, alarmCount=$alarmCount, barCode=$barCode, stockUnit=$stockUnit)"
    }
}
