/*
 * Bit flags for route options; each is a distinct bit, combinable with OR.
 */
package com.talvatia.pay.saas.route;

/**
 * 路由标识
 */
public interface RouteFlag {

    int FLAG_BIND_TREM = 1; //需要绑定终端
    int FLAG_NOT_NEED_SELECT_SHOP = 1 << 1;

    int FLAG_QUICK_PAY = 1 << 2; //快速收款
    int FLAG_PERMISSINON = 1 << 3; //权限
}
