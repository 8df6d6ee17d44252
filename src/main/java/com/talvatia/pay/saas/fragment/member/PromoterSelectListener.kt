/*
 * Applies a SelectFragment promoter pick to the registration fragment and its promoterTv label.
 */
package com.talvatia.pay.saas.fragment.member

import com.talvatia.pay.saas.fragment.product.SelectFragment
import com.talvatia.pay.saas.model.PromoterModel

class PromoterSelectListener(private val fragment: RegisterVipFragment) : SelectFragment.OnComfirmListener {
    override fun callback(models: List<Any>) {
        // An empty pick clears the promoter and the label; otherwise only the first model is kept.
        if (models.isEmpty()){
            fragment.selectPromoterModel=null
        }else {
            fragment.selectPromoterModel = models.first() as PromoterModel
        }
        fragment.binding.promoterTv.text=fragment.selectPromoterModel?.promoterName
    }
}
