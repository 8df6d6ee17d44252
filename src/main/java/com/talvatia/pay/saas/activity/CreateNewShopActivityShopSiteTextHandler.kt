/*
 * Writes the passed name into the shop site display text, and can be used as a plain lambda.
 */
package com.talvatia.pay.saas.activity

internal class CreateNewShopActivityShopSiteTextHandler(private val activity: CreateNewShopActivity) : (String) -> Unit {
    override fun invoke(eName: String) {
        activity.binding.shopSiteShowTv.text = eName
    }
}
