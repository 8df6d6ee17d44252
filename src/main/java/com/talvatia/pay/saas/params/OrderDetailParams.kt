/*
 * Mutable options for an order-detail request. @JvmField exposes each property as a plain Java
 * field, fromType defaults to 2, and both save flags start false.
 */
package com.talvatia.pay.saas.params

import com.talvatia.pay.saas.jarmodel.OrderModel

class OrderDetailParams {
    /**
     * 1 看单 2重打 3小票 4接单小票
     */
    @JvmField
    var fromType: Int=2
    @JvmField
    var queryOrderDis: Boolean? = null
    @JvmField
    var queryOrderModel: OrderModel? = null
    @JvmField
    var orderNo: String? = null
    @JvmField
    var save: Boolean = false
    @JvmField
    var shopId: String=""
    @JvmField
    var saveNoCheck: Boolean = false
}
