package com.talvatia.pay.saas.adapter

import com.talvatia.pay.saas.permission.AppPermissionHelps

/**
 * 商品上架权限
 * */
object SpecGoodsEditAdapterIsProductUpPerClosure2 : () -> Boolean {

    /**
     * True only when the current user holds this listing permission.
     */
    override fun invoke(): Boolean {
        return AppPermissionHelps.actionCheckPermission(700402010600L)
    }
}
