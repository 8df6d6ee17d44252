/*
 * Handles a unit picked in SelectUnitFragment for an OCR spec. It stores the unit's unitEngId on
 * the spec model and shows the matching unit name in the given TextView. A null pick leaves both
 * the model and the view unchanged.
 */
package com.talvatia.pay.saas.adapter

import android.widget.TextView
import com.talvatia.pay.saas.fragment.product.SelectUnitFragment
import com.talvatia.pay.saas.model.OCRDishModel
import com.talvatia.pay.saas.model.UnitModel
import com.talvatia.pay.saas.utils.StringHelp

class OCRSpecUnitConfirmListener(
    private val specModel: OCRDishModel,
    private val specUnitTv: TextView
): SelectUnitFragment.OnComfirmListener {
    override fun callback(unitModel: UnitModel?) {
        if (unitModel == null) {
            return
        }
        specModel.unit = unitModel.unitEngId
        specUnitTv.text = StringHelp.getUnitName(specModel.unit)
    }
}
