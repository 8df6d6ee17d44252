/*
 * Handles a unit picked in SelectUnitFragment for an OCR product. It stores the unit's unitEngId
 * on the dish and shows the matching unit name in the card's unit label. A null pick leaves both
 * the dish and the label unchanged.
 */
package com.talvatia.pay.saas.adapter

import com.talvatia.pay.saas.fragment.product.SelectUnitFragment
import com.talvatia.pay.saas.model.OCRDishModel
import com.talvatia.pay.saas.model.UnitModel
import com.talvatia.pay.saas.utils.StringHelp

class OCRProductUnitConfirmListener(private val data: OCRDishModel,
                              private val holder: OCRGroupProductAdapter.ProductCardVH
): SelectUnitFragment.OnComfirmListener {
    override fun callback(unitModel: UnitModel?) {
        if (unitModel == null) {
            return
        }
        data.unit = unitModel.unitEngId
        holder.unitTv.text = StringHelp.getUnitName(data.unit)
    }
}
