package com.talvatia.pay.saas.params

import com.talvatia.pay.saas.model.ShopSpecModel

/**
 * A spec of a product's cashier spec list is a ShopSpecModel (ShopSpecInfo.cashierSpecInfoList).
 */
typealias CashierSpecInfo = ShopSpecModel
