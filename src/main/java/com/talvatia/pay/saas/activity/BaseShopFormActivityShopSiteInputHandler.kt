/*
 * Puts the text it is invoked with into the shop form's shopSiteShowTv.
 */
package com.talvatia.pay.saas.activity

internal class BaseShopFormActivityShopSiteInputHandler(private val shopForm: BaseShopFormActivity) :
    ((String) -> Unit) {
    override fun invoke(eName: String) {
        shopForm.shopSiteShowTv.text = eName
    }
}
