/*
 * Writes a unit picked in SelectUnitFragment onto one spec row, either as its stock unit with a
 * weighing flag or as the purchase unit of its unit conversion, and then redraws that row.
 */
package com.talvatia.pay.saas.fragment.product

import com.talvatia.pay.saas.model.GoodsUnitConversionModel
import com.talvatia.pay.saas.model.SpecGoodsInfo
import com.talvatia.pay.saas.model.UnitModel
import java.util.concurrent.atomic.AtomicReference

class SpecUnitSelectedListener internal constructor(
    private val isPurchase: Boolean,
    private val specGoodsInfo: AtomicReference<SpecGoodsInfo?>,
    private val fragment: SelectGoodsSpecFragment,
    private val position: Int
) : SelectUnitFragment.OnComfirmListener {
    override fun callback(unitModel: UnitModel?) {
        if (unitModel != null) {
            if (!isPurchase) {
                specGoodsInfo.get()!!.stockUnit = unitModel.unitEngId
                // Weighing units give isWeighGoods "1", and all other units give "0".
                if (unitModel.isWeight) {
                    specGoodsInfo.get()!!.isWeighGoods = "1"
                } else {
                    specGoodsInfo.get()!!.isWeighGoods = "0"
                }
            }else{
                if(specGoodsInfo.get()!!.goodsUnitConversion == null){
                    // A missing conversion is created with the picked unit and both factors set to
                    // 1.0, so the assignment below works for new and existing conversions alike.
                    specGoodsInfo.get()!!.goodsUnitConversion = GoodsUnitConversionModel(unitModel.unitEngId,1.0,1.0)
                }
                specGoodsInfo.get()!!.goodsUnitConversion?.purchaseUnit = unitModel.unitEngId
            }
            if(fragment.adapter != null){
                fragment.adapter?.notifyItemChanged(position)
                // Returning here skips the clearing step below.
                return
            }
        }
        // No unit chosen: clear the purchase unit
        if(isPurchase){
            // A null unit in stock mode changes no fields, and a missing conversion stays null.
            specGoodsInfo.get()!!.goodsUnitConversion?.purchaseUnit = null
        }
        fragment.adapter?.notifyItemChanged(position)
    }
}
