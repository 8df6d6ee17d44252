/*
 * Replaces the shop site display text with the given name each time it is invoked.
 */
package com.talvatia.pay.saas.activity

internal class CreateNewShopActivityShopSiteNameHandler(private val activity: CreateNewShopActivity) : (String) -> Unit {
    override fun invoke(eName: String) {
        activity.binding.shopSiteShowTv.text = eName
    }
}
