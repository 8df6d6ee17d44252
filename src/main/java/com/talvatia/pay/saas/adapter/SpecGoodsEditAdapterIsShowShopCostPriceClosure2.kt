package com.talvatia.pay.saas.adapter

import com.talvatia.pay.saas.permission.AppPermissionHelps

/**
 * 是否显示店铺成本价的权限
 */
object SpecGoodsEditAdapterIsShowShopCostPriceClosure2 : () -> Boolean {

    /**
     * True only when the current user may see the shop cost price.
     */
    override fun invoke(): Boolean {
        return AppPermissionHelps.actionCheckPermission(700402010300L)
    }
}
