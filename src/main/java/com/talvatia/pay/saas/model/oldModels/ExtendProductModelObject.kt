package com.talvatia.pay.saas.model.oldModels

import com.talvatia.pay.saas.amount.AmtHelps
import com.talvatia.pay.saas.jarmodel.OrderProductModel
import com.google.gson.annotations.Expose

object ExtendProductModelObject {
    @Transient
    @Expose(deserialize = false, serialize = false)
    var tmpCount = -1.0

    /**
     * 获取退款的临时数量
     */
    var OrderProductModel.tmpCount: Double
        get() {
            // The backing count lives on this object, not on each product, so every
            // OrderProductModel reads and writes the same single value.
            var it = this@ExtendProductModelObject.tmpCount
            if (it == -1.0) {
                it = goodsNumber
                this@ExtendProductModelObject.tmpCount = it
            }
            return it
        }
        set(value) {
            this@ExtendProductModelObject.tmpCount = value
        }

    /**
     * 计算商品退款的总退款金额
     */
    fun OrderProductModel.caleTotalRefundGoodsAmt(): Long {
        // Prepaid items without a prepaid discount refund their packaged amount whole.
        if (this.isPreAmt && !isPreDiscountAmt) {
            return prePackageedAmt
        }
        val allTotal = goodsPayAmt
        return when {
            // Refunding fewer than bought prorates by unit price; e.g. 1000 over 4 items refunding
            // 1 gives 250.
            goodsNumber > tmpCount -> {
                val itme = AmtHelps.divide(allTotal.toDouble(), goodsNumber)
                AmtHelps.goodsTotalAmt(itme, tmpCount)
            }
            else -> allTotal
        }
    }


}
