/*
 * Writes the received text into shopSiteShowTv, exactly as the name handler does.
 */
package com.talvatia.pay.saas.activity

class EditShopInfoActivityShopSiteTextHandler(private val activity: EditShopInfoActivity) : (String) -> Unit {
    override fun invoke(eName: String) {
        activity.binding.shopSiteShowTv.text = eName
    }
}
