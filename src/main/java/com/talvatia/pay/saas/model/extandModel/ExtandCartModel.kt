/*
 * Open base class that holds a cart item's in-stock date string, which is empty by default.
 */
package com.talvatia.pay.saas.model.extandModel

open class ExtandCartModel {
    /**
     * 入库时间
     */
    open var inStockDate: String = ""
}
