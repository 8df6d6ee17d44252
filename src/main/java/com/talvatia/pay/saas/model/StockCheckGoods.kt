/*
 * Holds one goods line of a stock check, comparing the counted quantity checkStock with the
 * recorded stock; calProfitAmount builds on calProfitCount, so the amount is the processed
 * quantity times avgPurchasePrice.
 */
package com.talvatia.pay.saas.model

import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.utils.FormatUtils
import java.math.BigDecimal

class StockCheckGoods : BaseModel() {
    var goodsId: Long = 0
    var checkStock: Double = 0.0
    var goodsName: String = ""
    var stock: Double = 0.0
    var avgPurchasePrice = 0.0 //平均进价
    var barCode: String = ""
    var createTime: String = ""
    var stockZhUnit: String = ""//单位

    /**
     * 是否匹配盘点数量
     */
    fun isNormal(): Boolean {
        return checkStock == stock
    }

    /**
     * 盘盈或盘亏数量
     */
    fun calProfitCount(): Double {
        // Positive means surplus, negative a shortfall; e.g. checkStock 5.0 and stock 7.5 give
        // -2.5, which passes through FormatUtils.formatNum4 before conversion back to Double.
        return FormatUtils.formatNum4(BigDecimal(checkStock - stock)).toDouble()
    }

    /**
     * 盘盈或盘亏金额
     */
    fun calProfitAmount(): Double {
        return AmtHelps.multiply(calProfitCount(), avgPurchasePrice)
    }

    override fun toString(): String {
        return "StockCheckGoods(goodsId=$goodsId, checkStock=$checkStock, goodsName='$goodsName', stock=$stock, avgPurchasePrice=$avgPurchasePrice, barCode='$barCode', createTime='$createTime', stockZhUnit='$stockZhUnit')"
    }
}
