/*
 * Callback taking a confirmation flag that, for a confirmed choice, puts one unit of the coach's
 * first goods product into the shop cart, tagged with the coach's mechanicId.
 */
package com.talvatia.pay.saas.fragment.zztq

import com.talvatia.pay.saas.cart.ShopCartManager
import com.talvatia.pay.saas.model.CartProductModel
import com.talvatia.pay.saas.model.MechanicModel

internal class CoachSelectConfirmHandler(private val coachModel: MechanicModel, private val fragment: TQCoachFragment) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        // A false flag, or a null or empty goodsIdList, adds nothing to the cart.
        if (confirmed && coachModel.goodsIdList != null && coachModel.goodsIdList.isNotEmpty()) {
            val model =
                fragment.typeMap.get(coachModel.goodsIdList[0])
            ShopCartManager.getInstance().addProduct(CartProductModel(1.0, model).apply {
                setDishCashierId(coachModel.mechanicId)
            })
        }
    }

}
