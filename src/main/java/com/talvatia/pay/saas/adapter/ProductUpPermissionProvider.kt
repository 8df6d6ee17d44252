/*
 * Calls the permission check for the product up/down shelf function id on every invocation and
 * returns its answer.
 */
package com.talvatia.pay.saas.adapter

import com.talvatia.pay.saas.permission.AppPermissionHelps
import com.talvatia.pay.saas.constants.MenuId

/**
 * 商品上架权限
 * */
object ProductUpPermissionProvider : () -> Boolean {

    override fun invoke(): Boolean {
        return AppPermissionHelps.actionCheckPermission(MenuId.FUNC_PRODUCT_UP_DOWN_SHELF_ID)
    }
}
