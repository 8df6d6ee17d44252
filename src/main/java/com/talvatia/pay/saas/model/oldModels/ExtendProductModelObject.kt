/*
 * Tracks a per-product refund quantity and uses it to price a refund. The tmpCount extension
 * starts at goodsNumber, and caleTotalRefundGoodsAmt prorates goodsPayAmt by it.
 */
package com.talvatia.pay.saas.model.oldModels

import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.jarmodel.OrderProductModel
import com.google.gson.annotations.Expose
import java.util.WeakHashMap

object ExtendProductModelObject {
    @Transient
    @Expose(deserialize = false, serialize = false)
    var tmpCount = -1.0

    /**
     * Weak keys let an entry go once its product is no longer referenced elsewhere.
     */
    private val tmpCounts = WeakHashMap<OrderProductModel, Double>()

    /**
     * 获取退款的临时数量
     */
    var OrderProductModel.tmpCount: Double
        get() {
            // The backing count is kept per product in a weak map, so each
            // OrderProductModel reads and writes its own value.
            var it = tmpCounts[this] ?: -1.0
            // -1.0 means unset, so the first read stores goodsNumber as the default.
            if (it == -1.0) {
                it = goodsNumber
                tmpCounts[this] = it
            }
            return it
        }
        set(value) {
            tmpCounts[this] = value
        }

    /**
     * 计算商品退款的总退款金额
     */
    fun OrderProductModel.caleTotalRefundGoodsAmt(): Long {
        // Pre-amount products without pre-discount refund prePackageedAmt, whatever the quantity.
        if (this.isPreAmt && !isPreDiscountAmt) {
            return prePackageedAmt
        }
        val allTotal = goodsPayAmt
        return when {
            // Partial refund, e.g. 3 bought for 300 and 1 refunded gives a unit price of 100 times
            // 1; otherwise the full amount.
            goodsNumber > tmpCount -> {
                val itme = AmtHelps.divide(allTotal.toDouble(), goodsNumber)
                AmtHelps.goodsTotalAmt(itme, tmpCount)
            }
            else -> allTotal
        }
    }


}
