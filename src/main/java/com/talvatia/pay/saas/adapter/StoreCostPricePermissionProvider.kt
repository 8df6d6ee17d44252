/*
 * Calls the permission check for the store cost price menu id on every invocation and returns its
 * answer.
 */
package com.talvatia.pay.saas.adapter

import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.constants.MenuId

/**
 * 是否显示门店成本价的权限
 */
object StoreCostPricePermissionProvider : () -> Boolean {

    override fun invoke(): Boolean {
        return AppPermissionHelps.actionCheckPermission(MenuId.PRODUCT_STORE_COST_PRICE)
    }
}
