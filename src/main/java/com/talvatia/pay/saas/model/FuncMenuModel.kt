package com.talvatia.pay.saas.model

import android.text.TextUtils
import com.talvatia.pay.saas.R
import com.talvatia.pay.saas.constants.MenuId

class FuncMenuModel(menuName: String) : BaseModel() {
    var menuName: String = menuName
    var roleId: Int = 0//角色id
    var menuId: Long = 0                  //菜单id
    var pid: Long = 0                      //父节点id
    var relateMenuId: Long = 0             //关联菜单id
    var menuType: String = ""           //菜单类型  0收银系统_停车场 1收银系统_收银员 2收银系统_管理员3配送系统_商家管理员 4收银系统_客户端 5配送系统_客户端    6  配送系统_配送员
    var menuUrl: String = ""              //菜单URL
    var displayOrder: Long = 0            //排序序号
    var sort: Int = 0                     //常用菜单排序
    var menuLevel: String = ""         //菜单层级 1 一级  2 二级  3 三级
    var menuIcon: String = ""          //菜单小图标
    var menuDesc: String = ""               //菜单描述
    var action: String = ""                  //菜单action,i5终端
    var actionName: String = "GO"                  // i5 终端 跳转 "GO" Key
    var goHTML5: Boolean = false            //是否跳转html5页面
    var cacheIconResID: Int = R.mipmap.icon_main_credit_order
    var cacheName: String = "xx"
    var routeFlag = 0//0 H5  1 native  2 小程序逻辑
    /**
     * Transient, so these flags are skipped by Java serialization.
     */
    @Transient
    var isOpen = false//开启 or 关闭  True 开启  false 关闭
    @Transient
    var isAuth = false

    /**
     * Returns cacheName when menuName is empty, and always for menu 700401040000.
     */
    val funcName: String get() {
        if (TextUtils.isEmpty(menuName)) {
            return cacheName
        }
        if (menuId == MenuId.CASHIER_GET_ORDER_SETTING_ID) {
            return cacheName
        }
        return menuName
    }

    override fun toString(): String {
        return "FuncMenuModel(menuName='$menuName', roleId=$roleId, menuId=$menuId, pid=$pid, menuType='$menuType', menuUrl='$menuUrl', displayOrder=$displayOrder, menuLevel='$menuLevel', menuIcon='$menuIcon', menuDesc='$menuDesc', action='$action', goHTML5=$goHTML5, cacheIconResID=$cacheIconResID, cacheName='$cacheName')"
    }


    /**
     * Two menus are equal when pid and menuId match. hashCode is built from the same fields,
     * so hash-based collections treat equal menus as the same.
     */
    override fun equals(other: Any?): Boolean {
        if (other != null && other is FuncMenuModel) {
            if (other.pid == pid && other.menuId == menuId) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        return 31 * pid.hashCode() + menuId.hashCode()
    }
}
