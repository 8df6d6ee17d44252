/*
 * Updates the shop's business with a chosen second category and keeps the user's current
 * busiModel, which must be non-null.
 */
package com.talvatia.pay.saas.fragment.config

/**
 * 选择二级分类后更新当前业务
 */
internal class ShopSecClassHandler(private val fragment: MoreFragment) : (String) -> Unit {
    override fun invoke(secClassBusi: String) {
        fragment.quickUpdateShopBusi(fragment.mUserModel!!.busiModel, secClassBusi)
    }
}
