package com.talvatia.pay.saas.adapter

import com.talvatia.pay.saas.permission.AppPermissionHelps

/**
 * 是否显示门店成本价的权限
 */
object SpecGoodsEditAdapterIsShowStoreCostPriceClosure2 : () -> Boolean {

    /**
     * True only when the current user may see the store cost price.
     */
    override fun invoke(): Boolean {
        return AppPermissionHelps.actionCheckPermission(700402010400L)
    }
}
