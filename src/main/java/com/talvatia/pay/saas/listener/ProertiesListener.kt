/*
 * Callback contract that reports a selected list of ShopSpecModel entries together with the mustB
 * flag.
 */
package com.talvatia.pay.saas.listener

import com.talvatia.pay.saas.model.ShopSpecModel

interface ProertiesListener {
    fun proertiesCallBack(selectPropertyList: List<ShopSpecModel>, mustB: Boolean)
}
